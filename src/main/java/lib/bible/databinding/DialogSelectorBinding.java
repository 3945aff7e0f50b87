/*
 * Gives typed, final access to the eight views of the dialog_selector layout, and offers the
 * static ways to get an instance of this binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_selector, and both bind overloads end in
 * ViewDataBinding's three-argument bind, so callers never construct the binding directly. The
 * constructor sets each field once, so a field keeps the same view for the life of the binding.
 */
package lib.bible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.bible.R;

/**
 * Abstract binding for dialog_selector.
 * DialogSelectorBindingImpl passes the views in.
 */
public abstract class DialogSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final Button buttonBook;

  @NonNull
  public final Button buttonChapter;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonVerse;

  @NonNull
  public final RecyclerView listChapter;

  @NonNull
  public final RecyclerView listVerse;

  @NonNull
  public final View titleUnderline;

  /**
   * Takes the views in a fixed parameter order that a subclass must match exactly. Swapping two
   * Buttons or two RecyclerViews here would still compile but would wire a field to the wrong
   * view.
   */
  public DialogSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookList, Button buttonBook, Button buttonChapter, Button buttonDone,
      Button buttonVerse, RecyclerView listChapter, RecyclerView listVerse, View titleUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookList = bookList;
    this.buttonBook = buttonBook;
    this.buttonChapter = buttonChapter;
    this.buttonDone = buttonDone;
    this.buttonVerse = buttonVerse;
    this.listChapter = listChapter;
    this.listVerse = listVerse;
    this.titleUnderline = titleUnderline;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the two-argument overload, which inflates with no parent, so the caller attaches the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectorBinding>inflateInternal(inflater, R.layout.dialog_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectorBinding>inflateInternal(inflater, R.layout.dialog_selector, null, false, component);
  }

  public static DialogSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves to ViewDataBinding's static bind and not to an overload
    // here, so it does not recurse. The cast expects the view to be the root of dialog_selector.
    return (DialogSelectorBinding)bind(component, view, R.layout.dialog_selector);
  }
}
