// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    public Vec3 position;
    public float yRot;
}
