// Stand-in for Minecraft 1.6.4's net.minecraft.entity.passive.IAnimals: marks creatures.
package net.minecraft.entity.passive;

public interface IAnimals {
}
