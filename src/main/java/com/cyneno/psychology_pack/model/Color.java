package com.cyneno.psychology_pack.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A colour as a "#RRGGBB" string, ready for android.graphics.Color.parseColor.
 */
@Data
@AllArgsConstructor
public class Color {
    private String color;


}
