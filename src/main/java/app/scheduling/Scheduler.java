package app.scheduling;

import app.core.Callback;
import app.event.Event;
import app.event.TransportContext;

/**
 * The parameter named backendName receives the whole TransportContext, not a name.
 */
public interface Scheduler {

    /**
     * 이벤트를 주어진 트랜스포트 컨텍스트로 스케줄링하고 결과를 콜백으로 전달
     * @param callback 콜백
     * @param event 스케줄될 이벤트
     * @param backendName 트랜스포트 컨텍스트
     */
    void schedule(Callback callback,
                  Event event,
                  TransportContext backendName);

}
