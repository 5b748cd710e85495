/*
 * Forwards coroutine exceptions to the thread pre-handler on Android API levels 26 and 27 only.
 * The first call looks up Thread.getUncaughtExceptionPreHandler through reflection and caches the
 * result in _preHandler. Each later exception invokes that static method and passes the exception
 * to the UncaughtExceptionHandler it returns.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.Nullable;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
    @Nullable
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineErrorHandler.KEY);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // For example, SDK 25 or 28 returns at once. Only 26 and 27 continue.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Method preHandler = getPreHandler();
        // invoke(null) works only because the method was checked to be static.
        Object invoke = preHandler != null ? preHandler.invoke(null) : null;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
        if (uncaughtExceptionHandler == null) {
            return;
        }
        uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
    }

    public final Method getPreHandler() {
        Method method;
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        try {
            method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            boolean z = true;
            // The method must be public and static to be called with no receiver.
            if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                z = false;
            }
            if (!z) {
                method = null;
            }
        } catch (Throwable unused) {
            // A failure is cached as null, so the lookup is never retried.
            method = null;
        }
        this._preHandler = method;
        return method;
    }
}
