/*
 * Drives the plug-in end to end through a Server built on a temporary folder. Each test may write
 * a config file, starts a server, then feeds it lines that grant permissions, fill party slots,
 * hold items, break blocks or type commands, and checks the text the player was told. The
 * behaviours checked are config stack sizes, Ditto fusion and its growth menu, and ranch and
 * healer drops. The tests count on permissions and party contents set in one run call staying for
 * the next within the same server.
 */
package com.dormetia.pixelmonaddonsc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/** Each test starts the plug-in in the stand-in server and acts as the console's lines do. */
class MainTest {
   /**
    * Slot 1 is a Huge Ditto and slot 2 a Small one, with IVs in the order HP, Attack, Defence,
    * SpecialAttack, SpecialDefence, Speed, picked so that each slot is higher on some stats.
    */
   private static final String DITTOS = "party 1 Ditto Huge 20 25 10 31 0 5\nparty 2 Ditto Small 25 20 15 0 31 6";
   /**
    * Turns custom sizes on and sets rare_candy to 16, below its default of 64.
    */
   private static final String STACKS = "enableCustomStackSizes = true\ncustomStackSizes { rare_candy = 16 }\n";

   @TempDir
   Path dir;
   private final ByteArrayOutputStream out = new ByteArrayOutputStream();
   private Server server;

   /**
    * A null config writes no file, so the plug-in starts with none and writes its default; each
    * call builds a fresh Server on the same folder, so a second call within a test restarts with
    * whatever file is there.
    */
   private Path start(String config) throws Exception {
      Path file = dir.resolve("config/pixelmonaddonsc.conf");
      if (config != null) {
         write(file, config);
      }
      // Autoflush puts each message into out at once, so run sees it before it returns.
      server = new Server(dir, new PrintStream(out, true));
      return file;
   }

   private static void write(Path file, String text) throws Exception {
      Files.createDirectories(file.getParent());
      Files.write(file, text.getBytes("UTF-8"));
   }

   /** What the player is told while the lines run. */
   private String run(String lines) {
      // Cleared first so the result holds only what these lines produced.
      out.reset();
      for (String line : lines.split("\n")) {
         server.handle(line);
      }
      return out.toString();
   }

   @Test
   void startWritesTheDefaultConfigAndAppliesStackSizes() throws Exception {
      Path file = start(null);
      assertTrue(new String(Files.readAllBytes(file), "UTF-8").contains("dittoFusionByAddition"));
      assertTrue(run("item rare_candy").contains("rare_candy max stack size: 64"));
      // Restarted with the file now present, so the size must follow the new config.
      start(STACKS);
      assertTrue(run("item rare_candy").contains("rare_candy max stack size: 16"));
   }

   @Test
   void badEntriesAreSkippedAndTheSwitchIsObeyed() throws Exception {
      start("enableCustomStackSizes = true\ncustomStackSizes { bogus = 5, poke_ball = 100, exp_all = 8 }\n");
      // An unknown item name and a size of 100 are skipped, leaving poke_ball at 64, while exp_all
      // takes 8 though its default is 1; nothing else is printed.
      assertEquals("poke_ball max stack size: 64\nexp_all max stack size: 8\n", run("item poke_ball\nitem exp_all"));
      // Same sizes with the switch set to false, so rare_candy stays at 64.
      start(STACKS.replace("true", "false"));
      assertTrue(run("item rare_candy").contains("rare_candy max stack size: 64"));
   }

   @Test
   void reloadRestoresStartupSizesAndAppliesTheEditedFile() throws Exception {
      Path file = start(STACKS);
      // The file now names exp_all instead, so reload must put rare_candy back to 64 and give
      // exp_all 16.
      write(file, STACKS.replace("rare_candy", "exp_all"));
      // A granted node covers every node under it, so reload is allowed, here through the paddonsc
      // alias.
      String told = run("perm pixelmonaddonsc.command\n/paddonsc reload\nitem rare_candy\nitem exp_all");
      assertTrue(told.contains("Config reloaded."));
      assertTrue(told.contains("rare_candy max stack size: 64\nexp_all max stack size: 16"));
   }

   @Test
   void reloadWithoutItsPermissionIsRefused() throws Exception {
      Path file = start(STACKS);
      // Emptying the file shows that the refused reload read nothing, because rare_candy is still
      // 16.
      write(file, "");
      String told = run("perm pixelmonaddonsc.command.base\n/pixelmonaddonsc reload\nitem rare_candy");
      assertTrue(told.contains("You do not have permission"));
      assertTrue(told.contains("rare_candy max stack size: 16"));
   }

   @Test
   void menuOffersTheGrowthsInThePairsRange() throws Exception {
      start(null);
      String told = run("perm pixelmonaddonsc.command.dittofusion\n" + DITTOS + "\n/dittofuse 1 2");
      assertTrue(told.contains("Growth: Small | HP: 25 | Attack: 20"));
      // Counts the click entries: Small and Huge span Small, Ordinary and Huge, so three.
      assertEquals(3, told.split("click:").length - 1);
      assertTrue(told.contains("click: /dittofuse 1 2 Small\n") && told.contains("click: /dittofuse 1 2 Ordinary\n")
              && told.contains("click: /dittofuse 1 2 Huge\n"));
   }

   @Test
   void fusionKeepsTheHigherIvsAndEmptiesTheSecondSlot() throws Exception {
      start(null);
      // After the first fusion slot 2 is empty, so the second attempt is refused.
      String told = run("perm pixelmonaddonsc\n" + DITTOS + "\n/dittofuse 1 2 Ordinary\n/dittofuse 1 2");
      // The higher of each pair gives 25, 25, 15, 31, 31, 6, a total of 133; 133 * 100 / 186 is
      // about 71.5, shown as 72%.
      assertTrue(told.contains("Complete! Final Product -> [Ditto]\n  hover: Ditto | Growth: Ordinary | HP: 25 | Attack: 25"
              + " | Defence: 15 | SpecialAttack: 31 | SpecialDefence: 31 | Speed: 6 | Total: 133/186 (72%)"));
      assertTrue(told.endsWith("Both slots must contain a Ditto.\n"));
   }

   @Test
   void fusionByAdditionCapsEachIvAt31() throws Exception {
      start("dittoFusionByAddition = true\n");
      String told = run("perm pixelmonaddonsc\n" + DITTOS + "\n/dittofuse 1 2 Huge");
      // Sums above 31 are capped: 20+25 and 25+20 give 31, 10+15 gives 25, 31+0 and 0+31 give 31,
      // and 5+6 gives 11.
      assertTrue(told.contains("Growth: Huge | HP: 31 | Attack: 31 | Defence: 25 | SpecialAttack: 31 | SpecialDefence: 31 | Speed: 11"));
   }

   @Test
   void equalGrowthsWidenTheRangeWithinItsEndsAndOtherGrowthsFuseNothing() throws Exception {
      start(null);
      run("perm pixelmonaddonsc\nparty 1 Ditto Ordinary 1 1 1 1 1 1\nparty 2 Ditto Ordinary 1 1 1 1 1 1");
      String menu = run("/dittofuse 1 2");
      // Two Ordinary Dittos widen to one growth on either side: Small, Ordinary and Huge.
      assertEquals(3, menu.split("click:").length - 1);
      assertTrue(menu.contains("click: /dittofuse 1 2 Small\n") && menu.contains("click: /dittofuse 1 2 Huge\n"));
      run("party 1 Ditto Microscopic 1 1 1 1 1 1\nparty 2 Ditto Microscopic 1 1 1 1 1 1\nparty 3 Ditto Ginormous 1 1 1 1 1 1\nparty 4 Ditto Ginormous 1 1 1 1 1 1");
      // At each end of the growth range only two choices are offered.
      assertEquals(2, run("/dittofuse 1 2").split("click:").length - 1);
      assertEquals(2, run("/dittofuse 3 4").split("click:").length - 1);
      // Each of these brings back the menu instead of fusing the two Microscopic Dittos now in
      // slots 1 and 2.
      for (String growth : new String[] { "Runt", "huge", "Big" }) {
         String told = run("/dittofuse 1 2 " + growth);
         assertTrue(told.contains("Select an available Growth:"));
         assertFalse(told.contains("Fusing"));
      }
   }

   @Test
   void dittofuseTellsWhatIsWrongWithTheSlots() throws Exception {
      start(null);
      // In order, these give equal slots, slot 0, slot 7, a Pikachu in slot 3, and slot 4, which
      // is empty.
      String told = run("perm pixelmonaddonsc\n" + DITTOS + "\nparty 3 Pikachu Huge 1 1 1 1 1 1\n/dittofuse 2 2\n/dittofuse 0 2\n/dittofuse 1 7\n/dittofuse 1 3\n/dittofuse 4 1");
      assertTrue(told.endsWith("Slot numbers cannot be the same.\nSlot numbers must be between 1 and 6.\nSlot numbers must be between 1 and 6.\n"
              + "Both slots must contain a Ditto.\nBoth slots must contain a Ditto.\n"));
   }

   @Test
   void breakingAnExpandedRanchRefundsItsUpgrades() throws Exception {
      start(null);
      // The ranch's bounds are left 0, right 10, top 0, bottom 9; the refund appears as three
      // ranch upgrades at the block's position.
      String told = run("perm pixelmonaddonsc.ranchblock.refund\nbreak pixelmon:ranch 0 10 0 9");
      assertTrue(told.contains("Spawned ITEM pixelmon:ranch_upgrade x3 at (0.0, 64.0, 0.0)"));
   }

   @Test
   void aRanchOf8By8OrAPlayerWithoutThePermissionGetsNothing() throws Exception {
      start(null);
      // The first break has no permission; the second has it, but the bounds are only 8 by 8.
      assertFalse(run("break pixelmon:ranch 0 10 0 9").contains("Spawned"));
      assertFalse(run("perm pixelmonaddonsc.ranchblock.refund\nbreak pixelmon:ranch 4 -4 -4 4").contains("Spawned"));
   }

   @Test
   void breakingAHealerWithAPickaxeDropsTheHealer() throws Exception {
      start(null);
      String told = run("perm pixelmonaddonsc.healer.receive\nhold minecraft:iron_pickaxe\nbreak pixelmon:healer");
      // The default drops are cancelled and the healer item is spawned in their place.
      assertTrue(told.endsWith("a listener cancelled its default drops\nSpawned ITEM pixelmon:healer x1 at (0.0, 64.0, 0.0)\n"));
   }

   @Test
   void theSilkPermissionNeedsSilkTouchAndOtherItemsKeepTheDefaultDrops() throws Exception {
      start(null);
      // With the silk permission alone, a pickaxe without silk touch leaves the default drops.
      assertTrue(run("perm pixelmonaddonsc.healer.receive.silk\nhold minecraft:diamond_pickaxe\nbreak pixelmon:healer").endsWith(" with its default drops\n"));
      // The permission is still held, so silk touch now gives the healer.
      assertTrue(run("hold minecraft:diamond_pickaxe silk\nbreak pixelmon:healer").endsWith("Spawned ITEM pixelmon:healer x1 at (0.0, 64.0, 0.0)\n"));
      // Even with the receive permission, a held item that is not a pickaxe keeps the default
      // drops.
      assertTrue(run("perm pixelmonaddonsc.healer.receive\nhold pixelmon:poke_ball\nbreak pixelmon:healer").endsWith(" with its default drops\n"));
   }
}
