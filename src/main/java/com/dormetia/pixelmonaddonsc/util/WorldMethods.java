package com.dormetia.pixelmonaddonsc.util;

import org.spongepowered.api.Sponge;
import org.spongepowered.api.data.key.Keys;
import org.spongepowered.api.entity.Entity;
import org.spongepowered.api.entity.EntityTypes;
import org.spongepowered.api.event.CauseStackManager;
import org.spongepowered.api.event.cause.EventContextKeys;
import org.spongepowered.api.event.cause.entity.spawn.SpawnTypes;
import org.spongepowered.api.item.inventory.ItemStack;
import org.spongepowered.api.world.Location;
import org.spongepowered.api.world.World;
import org.spongepowered.api.world.extent.Extent;

/**
 * Utility class for World related stuff.
 *
 */
public class WorldMethods
{
    private WorldMethods() {}

    /**
     * Spawn the input item stack at the input Location.
     *
     * @param item ItemStack to spawn.
     * @param spawnLocation Location to spawn input ItemStack.
     */
	public static void SpawnItem(ItemStack item, Location<World> spawnLocation)
	{
		Extent extent = spawnLocation.getExtent();
		// The entity exists but is not in the world until spawnEntity runs.
		Entity entityItem = extent.createEntity(EntityTypes.ITEM, spawnLocation.getPosition());
		entityItem.offer(Keys.REPRESENTED_ITEM, item.createSnapshot());
		// Closing the frame pops it, so the PLACEMENT spawn type applies only to this spawn.
		try (CauseStackManager.StackFrame frame = Sponge.getCauseStackManager().pushCauseFrame())
		{
			frame.addContext(EventContextKeys.SPAWN_TYPE, SpawnTypes.PLACEMENT);
			extent.spawnEntity(entityItem);
		}
	}
}
