/*
 * Lists the two kinds of target a record can have.
 */
package com.albenia.lasttouch.history;

public enum InteractionType {
    BLOCK,
    ENTITY
}
