package com.dalrerio.library.entities;

/**
 * An item with an id and a name. The dialogs name only the type.
 */
public class IDNameBean {
}
