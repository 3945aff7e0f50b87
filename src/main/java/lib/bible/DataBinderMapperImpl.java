/*
 * Maps the layout resource ids of this module to their binding classes, so a view inflated from
 * one of sixteen layouts gets the matching binding object. getDataBinder first turns an R.layout
 * id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string, and only then constructs the binding. getLayoutId
 * runs the other way, from tag string back to R.layout id, through InnerLayoutIdLookup. Layouts
 * this mapper does not know yield null or 0, and collectDependencies names two further mappers for
 * those; both lookup tables are filled once in static initializers and only read afterward.
 */
package lib.bible;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.bible.databinding.ActivityNotificationSettingBindingImpl;
import lib.bible.databinding.ActivityPrayBindingImpl;
import lib.bible.databinding.ActivityPrayPinchBindingImpl;
import lib.bible.databinding.ActivityPraySettingBindingImpl;
import lib.bible.databinding.DialogDeliveryGuideBindingImpl;
import lib.bible.databinding.DialogSelectPrayBindingImpl;
import lib.bible.databinding.DialogSelectorBindingImpl;
import lib.bible.databinding.FragmentPrayEmotionStepOneBindingImpl;
import lib.bible.databinding.FragmentPrayEmotionStepTwoBindingImpl;
import lib.bible.databinding.FragmentPrayEtcBindingImpl;
import lib.bible.databinding.FragmentPrayMainBindingImpl;
import lib.bible.databinding.FragmentPrayQuizBindingImpl;
import lib.bible.databinding.FragmentPraySummaryBindingImpl;
import lib.bible.databinding.ItemPrayContent1BindingImpl;
import lib.bible.databinding.ItemPrayEmotionChoiceBindingImpl;
import lib.bible.databinding.ItemPrayVerseBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 16 with no gaps. Each must stay unique and above zero, because
   * getDataBinder treats 0 as a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 1;

  private static final int LAYOUT_ACTIVITYPRAY = 2;

  private static final int LAYOUT_ACTIVITYPRAYPINCH = 3;

  private static final int LAYOUT_ACTIVITYPRAYSETTING = 4;

  private static final int LAYOUT_DIALOGDELIVERYGUIDE = 5;

  private static final int LAYOUT_DIALOGSELECTPRAY = 6;

  private static final int LAYOUT_DIALOGSELECTOR = 7;

  private static final int LAYOUT_FRAGMENTPRAYEMOTIONSTEPONE = 8;

  private static final int LAYOUT_FRAGMENTPRAYEMOTIONSTEPTWO = 9;

  private static final int LAYOUT_FRAGMENTPRAYETC = 10;

  private static final int LAYOUT_FRAGMENTPRAYMAIN = 11;

  private static final int LAYOUT_FRAGMENTPRAYQUIZ = 12;

  private static final int LAYOUT_FRAGMENTPRAYSUMMARY = 13;

  private static final int LAYOUT_ITEMPRAYCONTENT1 = 14;

  private static final int LAYOUT_ITEMPRAYEMOTIONCHOICE = 15;

  private static final int LAYOUT_ITEMPRAYVERSE = 16;

  /**
   * Keys are R.layout ids and values are the local codes above; the initial capacity of 16 matches
   * the number of entries put below. SparseIntArray.get reads a missing key back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put pairs one layout with its code. A layout left out here makes getDataBinder return
    // null for it, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray, LAYOUT_ACTIVITYPRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray_pinch, LAYOUT_ACTIVITYPRAYPINCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pray_setting, LAYOUT_ACTIVITYPRAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delivery_guide, LAYOUT_DIALOGDELIVERYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_pray, LAYOUT_DIALOGSELECTPRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selector, LAYOUT_DIALOGSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_emotion_step_one, LAYOUT_FRAGMENTPRAYEMOTIONSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_emotion_step_two, LAYOUT_FRAGMENTPRAYEMOTIONSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_etc, LAYOUT_FRAGMENTPRAYETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_main, LAYOUT_FRAGMENTPRAYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_quiz, LAYOUT_FRAGMENTPRAYQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pray_summary, LAYOUT_FRAGMENTPRAYSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pray_content1, LAYOUT_ITEMPRAYCONTENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pray_emotion_choice, LAYOUT_ITEMPRAYEMOTIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pray_verse, LAYOUT_ITEMPRAYVERSE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new lib.page.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means layoutId is not one of this module's layouts, so the tag check is skipped
    // and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read before the switch, so a known layout whose root view has no tag fails with
      // RuntimeException rather than falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws; none falls through to the next case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
          if("layout/activity_notification_setting_0".equals(tag)) {
            return new ActivityNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRAY: {
          if("layout/activity_pray_0".equals(tag)) {
            return new ActivityPrayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pray is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRAYPINCH: {
          if("layout/activity_pray_pinch_0".equals(tag)) {
            return new ActivityPrayPinchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pray_pinch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRAYSETTING: {
          if("layout/activity_pray_setting_0".equals(tag)) {
            return new ActivityPraySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pray_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELIVERYGUIDE: {
          if("layout/dialog_delivery_guide_0".equals(tag)) {
            return new DialogDeliveryGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delivery_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPRAY: {
          if("layout/dialog_select_pray_0".equals(tag)) {
            return new DialogSelectPrayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_pray is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTOR: {
          if("layout/dialog_selector_0".equals(tag)) {
            return new DialogSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAYEMOTIONSTEPONE: {
          if("layout/fragment_pray_emotion_step_one_0".equals(tag)) {
            return new FragmentPrayEmotionStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pray_emotion_step_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAYEMOTIONSTEPTWO: {
          if("layout/fragment_pray_emotion_step_two_0".equals(tag)) {
            return new FragmentPrayEmotionStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pray_emotion_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAYETC: {
          if("layout/fragment_pray_etc_0".equals(tag)) {
            return new FragmentPrayEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pray_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAYMAIN: {
          if("layout/fragment_pray_main_0".equals(tag)) {
            return new FragmentPrayMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pray_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAYQUIZ: {
          if("layout/fragment_pray_quiz_0".equals(tag)) {
            return new FragmentPrayQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pray_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAYSUMMARY: {
          if("layout/fragment_pray_summary_0".equals(tag)) {
            return new FragmentPraySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pray_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRAYCONTENT1: {
          if("layout/item_pray_content1_0".equals(tag)) {
            return new ItemPrayContent1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pray_content1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRAYEMOTIONCHOICE: {
          if("layout/item_pray_emotion_choice_0".equals(tag)) {
            return new ItemPrayEmotionChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pray_emotion_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRAYVERSE: {
          if("layout/item_pray_verse_0".equals(tag)) {
            return new ItemPrayVerseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pray_verse is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every code that
    // table can hold has a case above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps BR ids to their names; it holds a single entry, so the capacity of 1 is exact.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Each key is the tag string that getDataBinder accepts for a layout, and each value is that
   * layout's R.layout id. This table, INTERNAL_LAYOUT_ID_LOOKUP and the switch must list the same
   * sixteen layouts with the same strings, or a tag accepted in one place is rejected in another.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      sKeys.put("layout/activity_pray_0", R.layout.activity_pray);
      sKeys.put("layout/activity_pray_pinch_0", R.layout.activity_pray_pinch);
      sKeys.put("layout/activity_pray_setting_0", R.layout.activity_pray_setting);
      sKeys.put("layout/dialog_delivery_guide_0", R.layout.dialog_delivery_guide);
      sKeys.put("layout/dialog_select_pray_0", R.layout.dialog_select_pray);
      sKeys.put("layout/dialog_selector_0", R.layout.dialog_selector);
      sKeys.put("layout/fragment_pray_emotion_step_one_0", R.layout.fragment_pray_emotion_step_one);
      sKeys.put("layout/fragment_pray_emotion_step_two_0", R.layout.fragment_pray_emotion_step_two);
      sKeys.put("layout/fragment_pray_etc_0", R.layout.fragment_pray_etc);
      sKeys.put("layout/fragment_pray_main_0", R.layout.fragment_pray_main);
      sKeys.put("layout/fragment_pray_quiz_0", R.layout.fragment_pray_quiz);
      sKeys.put("layout/fragment_pray_summary_0", R.layout.fragment_pray_summary);
      sKeys.put("layout/item_pray_content1_0", R.layout.item_pray_content1);
      sKeys.put("layout/item_pray_emotion_choice_0", R.layout.item_pray_emotion_choice);
      sKeys.put("layout/item_pray_verse_0", R.layout.item_pray_verse);
    }
  }
}
