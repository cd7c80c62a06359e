package com.zalneza.apps.model.type;

/**
 * Fixed channel constants; ordinals follow declaration order, starting from defauil.
 */
public enum ChanelNameType {
    defauil,
    News,
    Economy,
    Bisnis,
    Lifestyle,
    Food,
    Celebrity,
    Bola,
    Sports,
    Techno
}
