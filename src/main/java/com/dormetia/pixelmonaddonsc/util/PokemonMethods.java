package com.dormetia.pixelmonaddonsc.util;

import com.google.common.collect.HashBiMap;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.entities.pixelmon.stats.StatsType;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import java.util.UUID;

import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.action.TextActions;
import org.spongepowered.api.text.format.TextColors;

/**
 * Utility class for Pokemon related stuff.
 *
 */
public class PokemonMethods
{
    private PokemonMethods() {}

    /**
     * Gets an ordered HashBiMap of EnumGrowth values.
     *
     * @return HashBiMap of EnumGrowth values.
     */
	public static HashBiMap<Integer, EnumGrowth> GetOrderedGrowths()
	{
		// Keys 0 to 8 run from the smallest growth to the largest, so comparing keys compares
		// sizes. The bimap also maps a growth back to its rank. A new map is built on every call.
		HashBiMap<Integer, EnumGrowth> growthOrder = HashBiMap.create();
		growthOrder.put(0, EnumGrowth.Microscopic);
		growthOrder.put(1, EnumGrowth.Pygmy);
		growthOrder.put(2, EnumGrowth.Runt);
		growthOrder.put(3, EnumGrowth.Small);
		growthOrder.put(4, EnumGrowth.Ordinary);
		growthOrder.put(5, EnumGrowth.Huge);
		growthOrder.put(6, EnumGrowth.Giant);
		growthOrder.put(7, EnumGrowth.Enormous);
		growthOrder.put(8, EnumGrowth.Ginormous);
		return growthOrder;
	}

    /**
     * Gets the IV Hover for name and IV stats.
     *
     * @param text Input Text to attach the hover to.
     * @param pokemon Input Pokemon.
     * @return IV Hover of input Pokemon name and IVs in a Text.
     */
	public static Text GetIVHoverMessage(Text text, Pokemon pokemon)
	{
		final Text.Builder messageBuilder = Text.builder().append(Text.of(TextColors.AQUA, pokemon.getSpecies().name()));
		messageBuilder.append(Text.NEW_LINE);
		messageBuilder.append(Text.of(TextColors.GREEN, "Growth: ", TextColors.YELLOW, pokemon.getGrowth().name()));
		int total = 0;
		final String percentage = pokemon.getIVs().getPercentageString(0);

		for(final StatsType statType : StatsType.values())
		{
			// Only the six battle stats are counted. Accuracy, Evasion and None are skipped here
			// and in both fuse methods.
			if(!(statType == StatsType.Accuracy || statType == StatsType.Evasion || statType == StatsType.None))
			{
				final int iv = pokemon.getIVs().getStat(statType);
				messageBuilder.append(Text.NEW_LINE);
				messageBuilder.append(Text.of(TextColors.GREEN, statType.name() + ": " , TextColors.YELLOW, iv));
				total += iv;
			}
		}

		messageBuilder.append(Text.NEW_LINE);
		// 186 is six stats times the 31 maximum IV. The percentage comes from the IV store, not
		// from this total.
		messageBuilder.append(Text.of(TextColors.AQUA, "Total: ", TextColors.YELLOW, total + "/186 ", TextColors.AQUA, "(", TextColors.YELLOW, percentage + "%", TextColors.AQUA, ")"));
		
		// This returns a new Text with the hover attached. The input Text is immutable and is left
		// as it was.
		return text.toBuilder().onHover(TextActions.showText(messageBuilder.build())).build();
	}

    /**
     * Checks if slot number is valid.
     *
     * @param slot Input slot.
     * @return True if slot is valid.
     */
	private static boolean isValidSlot(int slot)
	{
		// A party has six slots, indexed 0 to 5.
		return slot >= 0 && slot <= 5;
	}

    /**
     * Fuses the player's selected Pokemon. Uses highest IV. Does not handle
     * slot clamping. Will consume slot2's Pokemon.
     *
     * @param player      Input player.
     * @param slot1       Input slot #1.
     * @param slot2       Input slot #2.
     * @param growthType  Resulting Growth of slot # 1.
     * @return true if fusion was successful.
     */
	public static boolean FusePokemonByHighestIV(Player player, int slot1, int slot2, EnumGrowth growthType)
	{
		boolean success = false;

		// Out-of-range slots, the same slot twice, or an empty slot all return false with nothing
		// changed.
		if (isValidSlot(slot1) && isValidSlot(slot2))
		{
			if(slot1 != slot2)
			{
				UUID uuid = player.getUniqueId();
				Pokemon poke1 = Pixelmon.storageManager.getParty(uuid).get(slot1);
				Pokemon poke2 = Pixelmon.storageManager.getParty(uuid).get(slot2);
				if (poke1 != null && poke2 != null)
				{
					for(final StatsType statType : StatsType.values())
					{
						if(!(statType == StatsType.Accuracy || statType == StatsType.Evasion || statType == StatsType.None))
						{
							final int poke1IV = poke1.getIVs().getStat(statType);
							final int poke2IV = poke2.getIVs().getStat(statType);
							// Each stat keeps the larger of the two IVs, so 20 and 25 give 25.
							final int finalIV = poke1IV > poke2IV ? poke1IV : poke2IV;
							poke1.getIVs().setStat(statType, finalIV);
						}
					}
					poke1.setGrowth(growthType);
					//Set party slot 2 to empty
					Pixelmon.storageManager.getParty(uuid).set(slot2, null);
					success = true;
				}
			}
		}

		return success;
	}

    /**
     * Fuses the player's selected Pokemon. Uses addition. Does not handle slot
     * clamping. Will consume slot2's Pokemon.
     *
     * @param player      Input player.
     * @param slot1       Input slot #1.
     * @param slot2       Input slot #2.
     * @param growthType  Resulting Growth of slot # 1.
     * @return true if fusion was successful.
     */
	public static boolean FusePokemonByAddition(Player player, int slot1, int slot2, EnumGrowth growthType)
	{
		boolean success = false;
		if (isValidSlot(slot1) && isValidSlot(slot2))
		{
			if(slot1 != slot2)
			{
				UUID uuid = player.getUniqueId();
				Pokemon poke1 = Pixelmon.storageManager.getParty(uuid).get(slot1);
				Pokemon poke2 = Pixelmon.storageManager.getParty(uuid).get(slot2);
				if (poke1 != null && poke2 != null)
				{
					for(final StatsType statType : StatsType.values())
					{
						if(!(statType == StatsType.Accuracy || statType == StatsType.Evasion || statType == StatsType.None))
						{
							final int poke1IV = poke1.getIVs().getStat(statType);
							final int poke2IV = poke2.getIVs().getStat(statType);
							int finalIV = poke1IV + poke2IV;
							
							// Sums are capped at the 31 maximum, so 20 and 15 give 31, not 35.
							if(finalIV > 31)
								finalIV = 31;

							poke1.getIVs().setStat(statType, finalIV);
						}
					}
					poke1.setGrowth(growthType);
					//Set party slot 2 to empty
					Pixelmon.storageManager.getParty(uuid).set(slot2, null);
					success = true;
				}
			}
		}

		return success;
	}
}
