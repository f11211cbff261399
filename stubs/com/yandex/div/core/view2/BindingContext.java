// Stand-in for a DivKit (Yandex) type, which can't be had here.
package com.yandex.div.core.view2;

public class BindingContext {}
