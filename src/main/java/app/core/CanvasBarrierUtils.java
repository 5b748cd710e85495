/*
 * Turns Z reordering of a Canvas on or off across API levels. API 29 and up call enableZ or
 * disableZ, API 28 throws IllegalStateException, and older levels call insertReorderBarrier or
 * insertInorderBarrier through reflection. The two Method fields and barrierLookupDone are shared
 * static state, filled on the first call below API 28.
 */
package app.core;

import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CanvasBarrierUtils {
    public static Method reorderBarrierMethod;
    public static Method inorderBarrierMethod;
    public static boolean barrierLookupDone;

    public static void setBarrierEnabled(Canvas canvas, boolean depthEnabled) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (depthEnabled) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
        } else if (Build.VERSION.SDK_INT == 28) {
            throw new IllegalStateException("This method doesn't work on Pie!");
        } else {
            // The lookup runs once. If getDeclaredMethod fails, the missing method stays null and
            // later calls skip it, and the flag is still set, so the lookup is not retried.
            if (!barrierLookupDone) {
                try {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                    reorderBarrierMethod.setAccessible(true);
                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                    inorderBarrierMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                }

                barrierLookupDone = true;
            }

            try {
                if (depthEnabled && reorderBarrierMethod != null) {
                    reorderBarrierMethod.invoke(canvas);
                }

                if (!depthEnabled && inorderBarrierMethod != null) {
                    inorderBarrierMethod.invoke(canvas);
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }

        }
    }

}
