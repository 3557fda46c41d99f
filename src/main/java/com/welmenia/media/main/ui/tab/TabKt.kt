package com.welmenia.media.main.ui.tab

import android.content.Context
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.style.model.BottomTabModel

/**
 * 按服务端下发的顺序为每个底部栏目建一项
 */
fun PageNavigationView.customBuild(context: Context, columns: List<BottomTabModel>): NavigationController =
    columns.fold(custom()) { builder, column -> builder.addItem(RoundImageTabItem(context, column)) }.build()
