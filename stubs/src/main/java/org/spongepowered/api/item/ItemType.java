// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.item;

public interface ItemType {
   String getId();

   int getMaxStackQuantity();
}
