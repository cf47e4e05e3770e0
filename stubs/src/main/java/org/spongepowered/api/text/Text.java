// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.spongepowered.api.text.format.TextColors;

/** A text keeps its parts, and the colour, hover and click of each. */
public class Text {
   public static final Text NEW_LINE = new Text("\n", null, null, null, Collections.<Text>emptyList());

   private final String content;
   private final TextColors color;
   private final Text hover;
   private final String click;
   private final List<Text> children;

   Text(String content, TextColors color, Text hover, String click, List<Text> children) {
      this.content = content;
      this.color = color;
      this.hover = hover;
      this.click = click;
      this.children = children;
   }

   /** Texts are kept as parts; anything else becomes a part in the colour last given before it. */
   public static Text of(Object... objects) {
      Builder builder = builder();
      TextColors color = null;
      for (Object object : objects) {
         if (object instanceof TextColors) {
            color = (TextColors) object;
         } else {
            builder.append(object instanceof Text ? (Text) object : builder(String.valueOf(object)).color(color).build());
         }
      }
      return builder.build();
   }

   public static Builder builder() {
      return new Builder("");
   }

   public static LiteralText.Builder builder(String content) {
      return new LiteralText.Builder(content);
   }

   public Builder toBuilder() {
      Builder builder = new Builder(content).color(color).onHover(hover).onClick(click);
      builder.children.addAll(children);
      return builder;
   }

   public String toPlain() {
      StringBuilder plain = new StringBuilder(content);
      for (Text child : children) {
         plain.append(child.toPlain());
      }
      return plain.toString();
   }

   public List<Text> getChildren() {
      // Callers can change this list, since build stores a plain ArrayList; Sponge's texts hold
      // immutable child lists.
      return children;
   }

   public Optional<Text> getHoverAction() {
      return Optional.ofNullable(hover);
   }

   public Optional<String> getClickAction() {
      return Optional.ofNullable(click);
   }

   public static class Builder {
      private final String content;
      private TextColors color;
      private Text hover;
      private String click;
      private final List<Text> children = new ArrayList<>();

      Builder(String content) {
         this.content = content;
      }

      public Builder append(Text... texts) {
         children.addAll(Arrays.asList(texts));
         return this;
      }

      public Builder color(TextColors color) {
         this.color = color;
         return this;
      }

      public Builder onHover(Text hover) {
         this.hover = hover;
         return this;
      }

      public Builder onClick(String command) {
         this.click = command;
         return this;
      }

      public Text build() {
         return new Text(content, color, hover, click, new ArrayList<>(children));
      }
   }
}
