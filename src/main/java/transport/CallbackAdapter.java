package transport;

import actions.Action1;

import checks.Intrinsics;

import com.kakao.parking.staff.ui.activity.SmsVerificationActivity;

import handlers.TaskHandler;

import lambdas.Function1;

import sync.EventQueue;

import tasks.Task;
import tasks.TaskContinuation;

/**
 * One adapter serves three interfaces. Each method casts `target` to its own type, so only the
 * method that matches what `target` really is may be called. The others throw ClassCastException.
 */
public final class CallbackAdapter implements EventQueue.Executable, TaskContinuation, Action1 {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object execute() {
        EventDispatcher.dispatchEvents((EventDispatcher) this.target);
        return null;
    }

    @Override
    public final Object then(Task task) {
        return TaskHandler.handle((TaskHandler) this.target, task);
    }

    @Override
    public final void call(Object obj) {
        Function1 function1 = (Function1) this.target;
        int i = SmsVerificationActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
