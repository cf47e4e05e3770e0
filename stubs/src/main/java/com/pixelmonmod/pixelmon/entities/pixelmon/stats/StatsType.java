// Stand-in for the host (Pixelmon): only what the plug-in and the stand-in server call.
package com.pixelmonmod.pixelmon.entities.pixelmon.stats;

public enum StatsType {
   HP, Attack, Defence, SpecialAttack, SpecialDefence, Speed, Accuracy, Evasion, None
}
