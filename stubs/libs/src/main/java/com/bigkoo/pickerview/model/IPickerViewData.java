// Stand-in for Android-PickerView's IPickerViewData: an item that gives the text a picker shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
