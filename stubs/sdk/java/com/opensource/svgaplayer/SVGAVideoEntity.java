// Stand-in for SVGAPlayer's SVGAVideoEntity: the real library isn't available to this build.
package com.opensource.svgaplayer;

/**
 * 解析好的一段 SVGA 动画。替身的 SVGAParser 不会解析出动画，所以这里没有内容。
 */
public class SVGAVideoEntity {
}
