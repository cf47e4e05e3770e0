// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.command.args;

import java.util.Deque;

import org.spongepowered.api.command.CommandException;
import org.spongepowered.api.text.Text;

public final class GenericArguments {
   private GenericArguments() {}

   public static CommandElement integer(Text key) {
      return (words, context) -> {
         String word = next(words, key);
         try {
            context.putArg(key.toPlain(), Integer.parseInt(word));
         } catch (NumberFormatException e) {
            throw new CommandException(Text.of("Expected a number for " + key.toPlain() + ", but got " + word));
         }
      };
   }

   public static CommandElement string(Text key) {
      return (words, context) -> context.putArg(key.toPlain(), next(words, key));
   }

   /** Skipped when no words are left. */
   public static CommandElement optional(CommandElement element) {
      return (words, context) -> {
         if (!words.isEmpty()) {
            element.parse(words, context);
         }
      };
   }

   /** Each element here puts a single value under its key, so it is returned as it is. */
   public static CommandElement onlyOne(CommandElement element) {
      return element;
   }

   private static String next(Deque<String> words, Text key) throws CommandException {
      if (words.isEmpty()) {
         throw new CommandException(Text.of("Not enough arguments: " + key.toPlain() + " is missing"));
      }
      return words.pop();
   }
}
