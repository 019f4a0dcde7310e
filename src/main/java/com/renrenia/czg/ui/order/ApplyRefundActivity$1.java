package com.renrenia.czg.ui.order;

import com.google.gson.reflect.TypeToken;
import com.renrenia.czg.ui.order.model.SellAfterGoodsDto;

import java.util.List;

/**
 * Captures the generic type List<SellAfterGoodsDto> so Gson can parse a JSON array into that list.
 */
class ApplyRefundActivity$1 extends TypeToken<List<SellAfterGoodsDto>> {
    final ApplyRefundActivity this$0;

    ApplyRefundActivity$1(ApplyRefundActivity this$0) {
        this.this$0 = this$0;
    }
}
