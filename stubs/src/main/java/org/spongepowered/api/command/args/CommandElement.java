// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.command.args;

import java.util.Deque;

import org.spongepowered.api.command.CommandException;

/** Takes its words from the front of the typed arguments and puts its value into the context. */
public interface CommandElement {
   void parse(Deque<String> words, CommandContext context) throws CommandException;
}
