// Stand-in for the host (Pixelmon): only what the plug-in and the stand-in server call.
package com.pixelmonmod.pixelmon.blocks.tileEntities;

public class TileEntityRanchBlock {
   private final Bounds bounds = new Bounds();

   public TileEntityRanchBlock(int left, int right, int top, int bottom) {
      bounds.left = left;
      bounds.right = right;
      bounds.top = top;
      bounds.bottom = bottom;
   }

   public Bounds getBounds() {
      return bounds;
   }

   public static class Bounds {
      public int left;
      public int right;
      public int top;
      public int bottom;
   }
}
