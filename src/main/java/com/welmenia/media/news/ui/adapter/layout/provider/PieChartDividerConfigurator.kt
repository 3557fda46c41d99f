package com.welmenia.media.news.ui.adapter.layout.provider

import com.welmenia.media.widget.decoration.ExpectDecoration

// Grid divider setup used by the pie chart item list
internal val PieChartDividerConfigurator: (ExpectDecoration) -> Unit = {
    it.orientation = ExpectDecoration.DividerOrientation.GRID
    it.setDivider(6, true)
}
