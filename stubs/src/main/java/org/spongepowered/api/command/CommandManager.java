// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.command;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.spongepowered.api.command.spec.CommandSpec;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.format.TextColors;

public final class CommandManager {
   private final Map<String, CommandSpec> commands = new HashMap<>();

   public void register(Object plugin, CommandSpec spec, String... aliases) {
      for (String alias : aliases) {
         commands.put(alias.toLowerCase(), spec);
      }
   }

   /** Runs a typed line, with or without its leading "/", for the source. */
   public CommandResult process(CommandSource source, String line) {
      Deque<String> words = new ArrayDeque<>(Arrays.asList(line.replaceFirst("^/", "").trim().split("\\s+")));
      String alias = words.pop();
      CommandSpec spec = commands.get(alias.toLowerCase());
      if (spec == null) {
         source.sendMessage(Text.of(TextColors.RED, "Unknown command: " + alias));
         return CommandResult.empty();
      }
      return spec.process(source, words);
   }
}
