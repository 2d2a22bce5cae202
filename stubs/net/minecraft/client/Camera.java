// Stand-in for Minecraft's camera with CameraMixin applied.
package net.minecraft.client;

import java.lang.reflect.Method;

import com.example.bettervillagertrades.client.gui.BetterMerchantScreen;
import com.example.bettervillagertrades.mixin.CameraMixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Camera extends CameraMixin {
    private Vec3 position;
    private float yRot;

    protected void setPosition(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    protected void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
    }

    public Vec3 position() {
        return position;
    }

    public float yRot() {
        return yRot;
    }

    public float xRot() {
        return 0f;
    }

    /**
     * Unlike Minecraft's Camera, this copies the entity's feet position and yaw directly, with no
     * eye height or partial-tick interpolation, then calls the mixin hook by reflection.
     */
    public void setup(Level level, Entity entity, boolean thirdPerson, boolean inverseView, float partialTick) throws Exception {
        position = entity.position;
        yRot = entity.yRot;
        Method onSetup = CameraMixin.class.getDeclaredMethod("onSetup", Level.class, Entity.class, boolean.class, boolean.class, float.class, CallbackInfo.class);
        onSetup.setAccessible(true);
        onSetup.invoke(this, level, entity, thirdPerson, inverseView, partialTick, new CallbackInfo("setup", false));
    }

    public static void main(String[] args) throws Exception {
        Entity player = new Entity();
        player.position = new Vec3(10, 64, 20);
        player.yRot = 90;
        Camera camera = new Camera();
        for (int frame = 0; frame < 100; frame++) {
            BetterMerchantScreen.isTrading = frame > 0 && frame <= 70;
            camera.setup(new Level(), player, false, false, 1);
            System.out.printf("%d %.2f %.2f %.2f %.1f%n", frame, camera.position.x, camera.position.y, camera.position.z, camera.yRot);
        }
    }
}
