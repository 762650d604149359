package com.meldalio.oneapp.bannerinterface;

/**
 * Builder of the banner screens, handed to other modules (the auth feature's builder among them).
 */
public interface IBannerBuilder {
}
