/*
 * Lombok @Data bean for one item: an id, two strings, and favorite and read flags.
 */
package com.cyneno.psychology_pack.model;

import lombok.Data;

@Data
public class Competition {
    private String competition;
    private String title;
    private int id;
    private boolean isFavorite;
    private boolean isRead;


}
