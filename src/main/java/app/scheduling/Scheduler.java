package app.scheduling;

import app.core.Callback;
import app.event.Event;
import app.event.TransportContext;

/**
 * Schedules events for the backend their TransportContext names, then calls back.
 */
public interface Scheduler {

    /**
     * 이벤트를 주어진 트랜스포트 컨텍스트로 스케줄링하고 결과를 콜백으로 전달
     * @param callback 콜백
     * @param event 스케줄될 이벤트
     * @param context 트랜스포트 컨텍스트
     */
    void schedule(Callback callback,
                  Event event,
                  TransportContext context);

}
