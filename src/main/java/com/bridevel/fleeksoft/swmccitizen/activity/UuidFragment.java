/*
 * Fragment base that gives each instance a random id in onCreate; ObserverRegistry uses that id to
 * key the fragment's event observers. On destroy it removes every registry entry whose key ends
 * with that id and then clears the id. Subclasses get onViewDestroyed right after the view is
 * destroyed.
 */
package com.bridevel.fleeksoft.swmccitizen.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringExtensions;

public abstract class UuidFragment extends Fragment {
   private String uuid = "";

   public final String getUuid() {
      return this.uuid;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A new id is made every time onCreate runs, so a recreated fragment registers its observers
      // under a different key.
      String randomId = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(randomId, "UUID.randomUUID().toString()");
      this.uuid = randomId;
   }

   public abstract void onViewDestroyed();

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.onViewDestroyed();
   }

   @Override
   public void onDestroy() {
      // Drop the event observers registered under this fragment's id
      Iterable<Map.Entry<String, Function0<Unit>>> entries = ObserverRegistry.getObservers().entrySet();
      // Matches are copied to a separate map first, because removing from the registry while
      // iterating its entry set would throw ConcurrentModificationException.
      Map<String, Function0<Unit>> matching = new LinkedHashMap<>();
      Iterator<Map.Entry<String, Function0<Unit>>> iterator = entries.iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, Function0<Unit>> entry = iterator.next();
         if (StringExtensions.endsWithIgnoreCase(entry.getKey(), this.uuid, false, 2, null)) {
            matching.put(entry.getKey(), entry.getValue());
         }
      }

      entries = matching.entrySet();
      iterator = entries.iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, Function0<Unit>> item = iterator.next();
         ObserverRegistry.getObservers().remove(item.getKey());
      }

      // The id is cleared only after the removal, because the removal needs the id to match keys.
      this.uuid = "";
      super.onDestroy();
   }
}
