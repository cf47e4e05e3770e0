/*
 * Runs a player command that fuses two Ditto from the party into one with a chosen growth. Given
 * only two slot numbers, it checks that both hold Ditto and prints a menu of every growth: growths
 * in the allowed range are green and clickable, and each click reruns the command with that growth
 * added. Given a growth, it checks the growth, then calls one of two fusion routines in
 * PokemonMethods, picked by the config flag "dittoFusionByAddition". getAvailableGrowths works out
 * the allowed range from where the two Ditto's growths sit in the ordered growth map.
 */
package com.dormetia.pixelmonaddonsc.commands;

import com.dormetia.pixelmonaddonsc.Main;
import com.dormetia.pixelmonaddonsc.util.PokemonMethods;
import com.google.common.collect.HashBiMap;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;
import com.pixelmonmod.pixelmon.enums.EnumSpecies;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.EnumUtils;
import org.spongepowered.api.Sponge;
import org.spongepowered.api.command.CommandException;
import org.spongepowered.api.command.CommandResult;
import org.spongepowered.api.command.CommandSource;
import org.spongepowered.api.command.args.CommandContext;
import org.spongepowered.api.command.spec.CommandExecutor;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.text.LiteralText;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.action.TextActions;
import org.spongepowered.api.text.format.TextColors;

public class DittoFusion implements CommandExecutor
{
    private Main plugin;
    public DittoFusion (Main plugin)
    {
        this.plugin = plugin;
    }

    @Override
    public CommandResult execute(CommandSource src, CommandContext args) throws CommandException
    {
        // Sources that are not players get no message, and the command still reports success.
        if (src instanceof Player)
        {
            Player player = (Player)src;
            UUID uuid = player.getUniqueId();
            // Optional.get throws if an argument is absent, so both slot arguments must be
            // supplied by the command's parsing.
            int slot1 = args.<Integer>getOne("slot1").get();
            int slot2 = args.<Integer>getOne("slot2").get();
            // A null growth selects menu mode; a value selects fusion mode.
            String growth = args.getOne("growth").isPresent() ? args.<String>getOne("growth").get() : null;

            if (isValidSlot(slot1) && isValidSlot(slot2))
            {
                if (slot1 == slot2) player.sendMessage(Text.of(TextColors.GRAY, "Slot numbers cannot be the same."));
                else
                {
                    slot1 = slot1 - 1;
                    slot2 = slot2 - 1;
                    Pokemon poke1 = Pixelmon.storageManager.getParty(uuid).get(slot1);
                    Pokemon poke2 = Pixelmon.storageManager.getParty(uuid).get(slot2);
                    // The null checks cover empty party slots, which would otherwise fail on
                    // getSpecies.
                    if (poke1 != null && poke2 != null && poke1.getSpecies() == EnumSpecies.Ditto && poke2.getSpecies() == EnumSpecies.Ditto)
                    {
                        if (growth == null)
                        {
                            Text ditto1 = PokemonMethods.GetIVHoverMessage(Text.of(TextColors.AQUA, "[Ditto1]"), poke1);
                            Text ditto2 = PokemonMethods.GetIVHoverMessage(Text.of(TextColors.AQUA, "[Ditto2]"), poke2);

                            player.sendMessage(Text.of(TextColors.GOLD,   "                   //        o             o        \\\\"));
                            player.sendMessage(Text.of(TextColors.GOLD,   "                  //    \\_______________/     \\\\"));
                            player.sendMessage(Text.of(TextColors.GOLD,   "            ___//        ", ditto1, " + ", ditto2, "        \\\\___"));
                            player.sendMessage(Text.of(TextColors.GOLD,   "         //         ", TextColors.AQUA, "Select an available Growth:", TextColors.GOLD, "          \\\\"));
                            LiteralText.Builder builder = Text.builder("        << ").color(TextColors.GOLD);

                            for (EnumGrowth gr : PokemonMethods.GetOrderedGrowths().values())
                            {
                                // Each growth from Huge onward goes on a second menu row; the "<<"
                                // and ">>" markers frame the first row, which ends after Ordinary.
                                if (gr == EnumGrowth.Huge) builder.append(Text.NEW_LINE).append(Text.of(TextColors.GOLD, "         \\\\      "));

                                // The range is recomputed on each pass but depends only on the two
                                // Pokemon, so every pass gets the same list.
                                if (getAvailableGrowths(poke1, poke2).contains(gr))
                                {
                                    String command = "/dittofuse " + (slot1 + 1) + " " + (slot2 + 1) + " " + gr.name();
                                    Text clickableMessage = Text.builder(gr.name() + "  ").color(TextColors.GREEN)
                                      .onClick(TextActions.runCommand(command))
                                      .onHover(TextActions.showText(Text.of(TextColors.GREEN, "Click to use this Growth size for the fusion..."))).build();
                                    builder.append(clickableMessage);
                                }
                                else
                                {
                                    // Growths out of range get hover text but no click action, so
                                    // they cannot start a fusion.
                                    Text clickableMessage = Text.builder(gr.name() + "  ").color(TextColors.RED)
                                      .onHover(TextActions.showText(Text.of(TextColors.RED, "This Growth size is not available with this fusion..."))).build();
                                    builder.append(clickableMessage);
                                }

                                if (gr == EnumGrowth.Ordinary) builder.append(Text.of(TextColors.GOLD, ">>"));
                            }

                            builder.append(Text.of(TextColors.GOLD, "  //"));
                            player.sendMessage(builder.build());
                        }
                        else
                        {
                            // isValidEnum matches the constant name exactly, case included, so
                            // valueOf below cannot throw; a name in the wrong case falls through
                            // to the menu again.
                            if (EnumUtils.isValidEnum(EnumGrowth.class, growth) && getAvailableGrowths(poke1, poke2).contains(EnumGrowth.valueOf(growth)))
                            {
                                boolean fuseByAddition = plugin.getConfig().getNode("dittoFusionByAddition").getBoolean();
                                Text ditto1 = PokemonMethods.GetIVHoverMessage(Text.of(TextColors.AQUA, "[Ditto1]"), poke1);
                                Text ditto2 = PokemonMethods.GetIVHoverMessage(Text.of(TextColors.AQUA, "[Ditto2]"), poke2);

                                player.sendMessage(Text.of(TextColors.GREEN, "Fusing ", ditto1, " and ", ditto2, "..."));
                                if (fuseByAddition) PokemonMethods.FusePokemonByAddition(player, slot1, slot2, EnumGrowth.valueOf(growth));
                                else PokemonMethods.FusePokemonByHighestIV(player, slot1, slot2, EnumGrowth.valueOf(growth));

                                // The result shown is poke1, the object from the first slot, read
                                // after the fusion call has run.
                                Text finalDitto = PokemonMethods.GetIVHoverMessage(Text.of(TextColors.AQUA, "[Ditto]"), poke1);
                                player.sendMessage(Text.of(TextColors.GREEN, "Fusion Complete! Final Product -> ", finalDitto));
                            }
                            else
                            {
                                // Invalid or unavailable growth: show the selection menu again
                                String command = "/dittofuse " + (slot1 + 1) + " " + (slot2 + 1);
                                // Sending the command again without a growth makes the player see
                                // the selection menu.
                                Sponge.getCommandManager().process(player, command);
                            }
                        }
                    }
                    else player.sendMessage(Text.of(TextColors.GRAY, "Both slots must contain a Ditto."));
                }
            }
            else {player.sendMessage(Text.of(TextColors.GRAY, "Slot numbers must be between 1 and 6."));}
        }
        // Success is returned even after a rejected slot or species, since errors are only sent as
        // chat messages.
        return CommandResult.success();
    }

    /**
     * Builds the inclusive range of map positions between the two growths. For example, positions
     * 2 and 5 give 2, 3, 4, 5. Equal positions 4 and 4 widen to 3 through 5. Equal positions 0 and
     * 0 give only 0 and 1.
     */
    private List<EnumGrowth> getAvailableGrowths(Pokemon poke1, Pokemon poke2)
    {
        HashBiMap<Integer, EnumGrowth> growthOrder = PokemonMethods.GetOrderedGrowths();
        EnumGrowth growth1 = poke1.getGrowth();
        EnumGrowth growth2 = poke2.getGrowth();

        // Unboxing the inverse lookup throws a NullPointerException if a Ditto's growth is not in
        // the ordered map.
        int index1 = growthOrder.inverse().get(growth1);
        int index2 = growthOrder.inverse().get(growth2);
        int min = index1 < index2 ? index1 : index2;
        int max = index1 > index2 ? index1 : index2;
        // Equal growths allow one step smaller and one step larger
        if (min == max)
        {
            if (min > 0) {min--;}
            // Widening stops at 0 and 8, so the map's positions are taken to run from 0 to 8 with
            // no gaps.
            if (max < 8) {max++;}
        }
        List<EnumGrowth> availableGrowths = new ArrayList<EnumGrowth>();

        while(min <= max)
        {
            // HashBiMap.get returns null for a missing key, so any gap in the positions would add
            // null to the list.
            availableGrowths.add(growthOrder.get(min));
            min++;
        }
        return availableGrowths;
    }

    private boolean isValidSlot(int slot)
    {
        return slot >= 1 && slot <= 6;
    }
}
