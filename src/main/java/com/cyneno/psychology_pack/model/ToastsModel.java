/*
 * Lombok @Data bean that pairs a list of Competition items with an integer position.
 */
package com.cyneno.psychology_pack.model;

import java.util.List;

import lombok.Data;

@Data
public class ToastsModel {
    private List<Competition> jokes;
    private int joke_pointer;


}
