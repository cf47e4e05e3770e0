/*
 * Handles the reload subcommand: it tells the sender the config was reloaded, then calls the
 * plugin's reload, which restores the default stack sizes and reads the config again.
 */
package com.dormetia.pixelmonaddonsc.commands;

import com.dormetia.pixelmonaddonsc.Main;

import org.spongepowered.api.command.CommandException;
import org.spongepowered.api.command.CommandResult;
import org.spongepowered.api.command.CommandSource;
import org.spongepowered.api.command.args.CommandContext;
import org.spongepowered.api.command.spec.CommandExecutor;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.format.TextColors;

public class Reload implements CommandExecutor {
   Main plugin;

   public Reload(Main plugin) {
      this.plugin = plugin;
   }

   public CommandResult execute(CommandSource src, CommandContext args) throws CommandException {
      src.sendMessage(Text.of(TextColors.GREEN, "[PixelmonAddonsC] ", TextColors.YELLOW, "Config reloaded."));
      // The message is sent before reload runs, so the sender sees it even if loading then logs an
      // error; the command always reports success.
      this.plugin.reload();
      return CommandResult.success();
   }
}
