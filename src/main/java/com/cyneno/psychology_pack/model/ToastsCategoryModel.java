/*
 * Lombok @Data bean for one category: its id, name, item count and read flag.
 */
package com.cyneno.psychology_pack.model;

import lombok.Data;

@Data
public class ToastsCategoryModel {
    private int id;
    private String categoryName;
    private int count;
    private boolean isRead;


}
