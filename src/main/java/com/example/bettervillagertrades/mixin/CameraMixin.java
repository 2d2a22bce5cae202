/*
 * Adds a cinematic camera sweep while the merchant trading screen is open and the config option is
 * on. After vanilla camera setup each frame, a shared progress value ramps up, or back down
 * afterwards, is eased, and then moves the camera right, forward and up while turning its yaw. The
 * shadowed methods let the injection read and overwrite the position and rotation vanilla just
 * computed.
 */
package com.example.bettervillagertrades.mixin;

import com.example.bettervillagertrades.client.config.ModConfig;
import com.example.bettervillagertrades.client.gui.BetterMerchantScreen;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {
    /**
     * Static, so all Camera instances share it; it is clamped to 0..1 and kept across frames so
     * the effect fades in and out.
     */
    @Unique
    private static float cinematicProgress = 0f;

    @Shadow
    protected abstract void setPosition(double x, double y, double z);
    @Shadow
    protected abstract void setRotation(float yRot, float xRot);

    @Shadow
    public abstract Vec3 position();

    @Shadow
    public abstract float yRot();

    @Shadow
    public abstract float xRot();

    /**
     * TAIL runs after vanilla has set the position and rotation, so the offsets are applied on top
     * of them.
     */
    @Inject(method = "setup", at = @At("TAIL"))
    private void onSetup(Level level, Entity entity, boolean thirdPerson, boolean inverseView, float partialTick, CallbackInfo ci) {
        if (BetterMerchantScreen.isTrading && ModConfig.get().cinematicVillagerCamera) {
            // Steps once per setup call: about 67 calls to fade in (1 / 0.015), about 29 to fade
            // out (1 / 0.035).
            if (cinematicProgress < 1.0f) cinematicProgress += 0.015f; // smooth transition in
        } else {
            if (cinematicProgress > 0f) cinematicProgress -= 0.035f; // smooth transition out
        }

        // Clamp
        cinematicProgress = Math.max(0f, Math.min(1f, cinematicProgress));

        if (cinematicProgress > 0f) {
            // Smoothstep easing of the progress
            float smoothProgress = cinematicProgress * cinematicProgress * (3.0f - 2.0f * cinematicProgress);
            
            // For example, progress 0.5 eases to 0.5, giving 1.75 right, 1.25 forward, 0.25 up and
            // a 37.5-degree yaw turn.
            float rightDist = smoothProgress * 3.5f;
            float forwardDist = smoothProgress * 2.5f;
            float yOffset = smoothProgress * 0.5f;   // Slightly go up
            
            // Read before setRotation below, so the offsets follow the unturned yaw.
            double angle = Math.toRadians(yRot());
            
            // Offset to the right of the view direction
            double rightX = -Math.cos(angle) * rightDist;
            double rightZ = -Math.sin(angle) * rightDist;
            
            // Offset along the view direction
            double forwardX = -Math.sin(angle) * forwardDist;
            double forwardZ = Math.cos(angle) * forwardDist;

            Vec3 pos = position();
            setPosition(pos.x + rightX + forwardX, pos.y + yOffset, pos.z + rightZ + forwardZ);
            
            // Turn the view to the left, back toward the original line of sight
            setRotation(yRot() - (75.0f * smoothProgress), xRot());
        }
    }
}
