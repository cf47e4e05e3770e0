// Stand-in for the host (Pixelmon): only what the plug-in and the stand-in server call.
package com.pixelmonmod.pixelmon.config;

import net.minecraft.block.Block;

public class PixelmonBlocks {
   public static final Block ranchBlock = new Block("pixelmon:ranch");
   public static final Block healer = new Block("pixelmon:healer");
}
