// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.command.spec;

import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.spongepowered.api.command.CommandException;
import org.spongepowered.api.command.CommandResult;
import org.spongepowered.api.command.CommandSource;
import org.spongepowered.api.command.args.CommandContext;
import org.spongepowered.api.command.args.CommandElement;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.format.TextColors;

/**
 * Runs a typed command for a source. A missing permission stops it first, and a leading word that
 * names a child passes the remaining words to that child. Otherwise each argument element in turn
 * takes words from the front. Leftover words or a missing executor are reported to the source as a
 * red message rather than thrown.
 */
public final class CommandSpec {
   private final Text description;
   private final String permission;
   private final CommandElement[] arguments;
   private final CommandExecutor executor;
   private final Map<String, CommandSpec> children;

   private CommandSpec(Builder builder) {
      description = builder.description;
      permission = builder.permission;
      arguments = builder.arguments;
      executor = builder.executor;
      children = builder.children;
   }

   public static Builder builder() {
      return new Builder();
   }

   /**
    * Checks the permission, then hands on to the child that the first word names, or parses the
    * arguments and runs the executor. What is wrong is told to the source in one line.
    */
   public CommandResult process(CommandSource source, Deque<String> words) {
      if (permission != null && !source.hasPermission(permission)) {
         source.sendMessage(Text.of(TextColors.RED, "You do not have permission to use this command!"));
         return CommandResult.empty();
      }
      CommandSpec child = words.isEmpty() ? null : children.get(words.peek().toLowerCase());
      if (child != null) {
         words.pop();
         return child.process(source, words);
      }
      try {
         if (executor == null) {
            throw new CommandException(Text.of(description, " Subcommands: " + String.join(", ", children.keySet())));
         }
         CommandContext context = new CommandContext();
         for (CommandElement argument : arguments) {
            argument.parse(words, context);
         }
         if (!words.isEmpty()) {
            throw new CommandException(Text.of("Too many arguments: " + String.join(" ", words)));
         }
         return executor.execute(source, context);
      } catch (CommandException e) {
         source.sendMessage(Text.of(TextColors.RED, e.getText()));
         return CommandResult.empty();
      }
   }

   public static final class Builder {
      private Text description = Text.of();
      private String permission;
      private CommandElement[] arguments = {};
      private CommandExecutor executor;
      private final Map<String, CommandSpec> children = new HashMap<>();

      public Builder description(Text description) {
         this.description = description;
         return this;
      }

      public Builder permission(String permission) {
         this.permission = permission;
         return this;
      }

      public Builder arguments(CommandElement... arguments) {
         this.arguments = arguments;
         return this;
      }

      public Builder executor(CommandExecutor executor) {
         this.executor = executor;
         return this;
      }

      public Builder child(CommandSpec child, String... aliases) {
         for (String alias : aliases) {
            children.put(alias.toLowerCase(), child);
         }
         return this;
      }

      public CommandSpec build() {
         return new CommandSpec(this);
      }
   }
}
