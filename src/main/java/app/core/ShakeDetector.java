package app.core;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

    //set the force required to trigger the shake behavior adjust to suit your needs
    private static final float SHAKE_THRESHOLD = 2.3f;

    public interface OnShakeListener {
        void onShake();
    }

    public OnShakeListener listener;

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public ShakeDetector() {  }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // With no listener set, events are ignored entirely.
        if (listener != null) {
            //get the x,y,z values from the SensorEvent
            final float x = sensorEvent.values[0];
            final float y = sensorEvent.values[1];
            final float z = sensorEvent.values[2];

            //needed to account for the effects of gravity on motion/acceleration.
            //the surface gravity of the earth
            double gX = x / SensorManager.GRAVITY_EARTH;
            double gY = y / SensorManager.GRAVITY_EARTH;
            double gZ = z / SensorManager.GRAVITY_EARTH;

            //calculate the g-Force
            double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            // Dividing by standard gravity makes a resting device read about 1.0, e.g. (0, 0,
            // 9.81) gives 1.0. Only readings above 2.3 g fire, once per such event.
            if (gForce > SHAKE_THRESHOLD)
                listener.onShake();
        }
    }

    /**
     * Accuracy changes are ignored; only the magnitude matters.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
