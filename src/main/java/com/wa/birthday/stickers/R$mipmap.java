package com.wa.birthday.stickers;

/**
 * Empty class with no members declared.
 */
public final class R$mipmap {
}
