/*
 * Drives the Camera stub, which runs CameraMixin's onSetup hook on every setup call, to check the
 * trade camera. While the static trading flag is set the camera moves aside and turns, and
 * clearing the flag returns it to the player. A second test switches the cached config option off
 * and expects no movement. Both tests change shared static state.
 */
package com.example.bettervillagertrades.mixin;

import static org.junit.Assert.assertEquals;

import com.example.bettervillagertrades.client.config.ModConfig;
import com.example.bettervillagertrades.client.gui.BetterMerchantScreen;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.junit.Test;

public class CameraMixinTest {
    private final Camera camera = new Camera();

    /**
     * The player and partial tick are fixed, so results depend only on the frame count and the
     * flag. The camera field keeps its state between calls, so a second frames() call continues
     * from where the first ended.
     */
    private void frames(int count, boolean trading) throws Exception {
        Entity player = new Entity();
        player.position = new Vec3(10, 64, 20);
        player.yRot = 90;
        BetterMerchantScreen.isTrading = trading;
        for (int i = 0; i < count; i++) camera.setup(null, player, false, false, 1);
    }

    private void assertCamera(double x, double z, float yRot) {
        assertEquals(x, camera.position().x, 1e-6);
        assertEquals(z, camera.position().z, 1e-6);
        assertEquals(yRot, camera.yRot(), 1e-4);
    }

    @Test
    public void tradingEasesCameraAsideAndBack() throws Exception {
        frames(67, true);
        assertCamera(7.5, 16.5, 15); // yaw 90 faces -x, right is -z
        // Twenty-nine frames without trading are expected to bring the camera fully back to the
        // player's position and yaw.
        frames(29, false);
        assertCamera(10, 20, 90);
    }

    @Test
    public void optionOffKeepsCameraOnPlayer() throws Exception {
        ModConfig.get().cinematicVillagerCamera = false;
        frames(67, true);
        ModConfig.get().cinematicVillagerCamera = true;
        // With the option off, 67 trading frames must leave the camera exactly on the player.
        assertCamera(10, 20, 90);
    }
}
