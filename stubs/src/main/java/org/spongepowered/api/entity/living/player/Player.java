// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.entity.living.player;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import org.spongepowered.api.command.CommandSource;
import org.spongepowered.api.data.type.HandTypes;
import org.spongepowered.api.item.inventory.ItemStack;
import org.spongepowered.api.text.Text;

public class Player implements CommandSource {
   private final UUID uniqueId = UUID.randomUUID();
   private final Set<String> permissions = new HashSet<>();
   private final Consumer<Text> receiver;
   private ItemStack mainHand;

   /** The receiver is where the messages sent to this player go. */
   public Player(Consumer<Text> receiver) {
      this.receiver = receiver;
   }

   public UUID getUniqueId() {
      return uniqueId;
   }

   @Override
   public void sendMessage(Text message) {
      receiver.accept(message);
   }

   public void grantPermission(String permission) {
      permissions.add(permission);
   }

   /** A granted node also grants every node under it. */
   @Override
   public boolean hasPermission(String permission) {
      for (String granted : permissions) {
         if (permission.equals(granted) || permission.startsWith(granted + ".")) {
            return true;
         }
      }
      return false;
   }

   public Optional<ItemStack> getItemInHand(HandTypes hand) {
      return Optional.ofNullable(mainHand);
   }

   public void setItemInHand(HandTypes hand, ItemStack item) {
      mainHand = item;
   }
}
