/*
 * Lists the feature kinds the app offers and maps a stored ordinal back to its constant.
 */
package com.bravalin.management.nmd.model;

public enum FunctionType {
   NOTIFICATION,
   BATTERY,
   CPU,
   JUNK,
   PHONE_BOOST,
   PHOTO_CLEANER,
   APP_MANAGER,
   BIG_FILE,
   NET_MASTER,
   WX_CLEAR,
   WECHAT_CLEAN;

   /**
    * Looks up a constant by ordinal, so 2 gives CPU. Any index outside 0 to 10, such as -1 or 11,
    * falls back to JUNK instead of throwing.
    */
   public static FunctionType valueOf(int index) {
      return JUNK.ordinal() == index?JUNK:(PHONE_BOOST.ordinal() == index?PHONE_BOOST:(CPU.ordinal() == index?CPU:(PHOTO_CLEANER.ordinal() == index?PHOTO_CLEANER:(BATTERY.ordinal() == index?BATTERY:(APP_MANAGER.ordinal() == index?APP_MANAGER:(BIG_FILE.ordinal() == index?BIG_FILE:(NET_MASTER.ordinal() == index?NET_MASTER:(NOTIFICATION.ordinal() == index?NOTIFICATION:(WX_CLEAR.ordinal() == index?WX_CLEAR:(WECHAT_CLEAN.ordinal() == index?WECHAT_CLEAN:JUNK))))))))));
   }
}
