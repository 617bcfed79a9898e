// Stand-in for the Leonids particle library (not served by the registry). The win's particles are
// a renderer's work: this keeps the settings it is given and draws nothing.
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

public class ParticleSystem {

    private final int maxParticles;
    private final Bitmap bitmap;
    private final long timeToLive;
    private float speedMin, speedMax, rotationSpeed, acceleration;
    private int minAngle, maxAngle, accelerationAngle;

    public ParticleSystem(Activity activity, int maxParticles, Bitmap bitmap, long timeToLive) {
        this.maxParticles = maxParticles;
        this.bitmap = bitmap;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public void emit(View emitter, int particlesPerSecond, int emittingTime) {}
}
