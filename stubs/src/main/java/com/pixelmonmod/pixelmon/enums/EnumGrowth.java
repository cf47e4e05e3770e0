// Stand-in for the host (Pixelmon): only what the plug-in and the stand-in server call.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGrowth {
   Pygmy, Runt, Small, Ordinary, Huge, Giant, Enormous, Ginormous, Microscopic
}
