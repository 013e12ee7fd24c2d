#!/usr/bin/env bash
# Build step (generate-sources, from pom.xml): unpacks the AARs that maven-dependency-plugin copied
# to target/aar, puts their classes on the class path (target/classes; androidx.test's in
# target/test-classes), jetifies viewpagerindicator, runs Debian's aapt to make R for the app
# and every library package, and the resource file that Robolectric loads, and writes the
# data-binding classes of the layouts (build/databinding.py).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
OUT=$T/aars
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Libraries whose resources override those of the libraries they depend on come first.
ORDER="com.airbnb.android.lottie pl.droidsonroids.gif.android-gif-drawable io.reactivex.rxjava2.rxandroid
fr.avianey.com.viewpagerindicator.library com.wdullaer.materialdatetimepicker com.vorlonsoft.androidrate
com.squareup.picasso.picasso com.shamanland.fonticon com.jsibbold.zoomage com.google.firebase.firebase-messaging
com.google.firebase.firebase-measurement-connector com.google.firebase.firebase-installations
com.google.firebase.firebase-installations-interop com.google.firebase.firebase-iid-interop
com.google.firebase.firebase-datatransport com.google.firebase.firebase-common com.google.firebase.firebase-components
com.google.android.play.app-update com.google.android.play.core-common com.google.android.material.material
com.google.android.gms.play-services-stats com.google.android.gms.play-services-cloud-messaging
com.google.android.gms.play-services-auth com.google.android.gms.play-services-fido
com.google.android.gms.play-services-auth-base com.google.android.gms.play-services-auth-api-phone
com.google.android.gms.play-services-base com.google.android.gms.play-services-tasks
com.google.android.gms.play-services-basement com.google.android.flexbox.flexbox
com.google.android.datatransport.transport-backend-cct com.google.firebase.firebase-encoders-json
com.google.android.datatransport.transport-runtime com.google.android.datatransport.transport-api
com.github.bumptech.glide.glide com.github.bumptech.glide.gifdecoder com.getkeepsafe.relinker.relinker
com.facebook.android.facebook-share com.facebook.android.facebook-login com.facebook.android.facebook-common
com.facebook.android.facebook-core com.android.volley.volley com.android.installreferrer.installreferrer
androidx.viewpager2.viewpager2 androidx.transition.transition androidx.recyclerview.recyclerview
androidx.palette.palette androidx.multidex.multidex androidx.lifecycle.lifecycle-extensions
androidx.lifecycle.lifecycle-service androidx.lifecycle.lifecycle-process androidx.legacy.legacy-support-v4
androidx.media.media androidx.exifinterface.exifinterface androidx.dynamicanimation.dynamicanimation
androidx.constraintlayout.constraintlayout androidx.cardview.cardview androidx.browser.browser
androidx.legacy.legacy-support-core-ui androidx.swiperefreshlayout.swiperefreshlayout
androidx.slidingpanelayout.slidingpanelayout androidx.legacy.legacy-support-core-utils androidx.print.print
androidx.localbroadcastmanager.localbroadcastmanager androidx.documentfile.documentfile
androidx.coordinatorlayout.coordinatorlayout androidx.asynclayoutinflater.asynclayoutinflater
androidx.appcompat.appcompat androidx.fragment.fragment androidx.viewpager.viewpager androidx.loader.loader
androidx.lifecycle.lifecycle-livedata androidx.drawerlayout.drawerlayout androidx.customview.customview
androidx.cursoradapter.cursoradapter androidx.appcompat.appcompat-resources
androidx.vectordrawable.vectordrawable-animated androidx.interpolator.interpolator
androidx.vectordrawable.vectordrawable androidx.activity.activity androidx.tracing.tracing
androidx.lifecycle.lifecycle-viewmodel-savedstate androidx.savedstate.savedstate
androidx.lifecycle.lifecycle-livedata-core androidx.lifecycle.lifecycle-viewmodel androidx.core.core
androidx.versionedparcelable.versionedparcelable androidx.lifecycle.lifecycle-runtime
androidx.arch.core.core-runtime androidx.annotation.annotation-experimental"

if [ "$(ls -l $AAR)" != "$(cat $OUT/.done 2>/dev/null)" ]; then
  rm -rf $OUT && mkdir -p $OUT $T/classes $T/test-classes
  jetified=$T/viewpagerindicator-jetified.aar
  java -cp "$JETIFIER_CLASSPATH" build/Jetify.java $AAR/fr.avianey.com.viewpagerindicator.library.aar $jetified
  for f in $AAR/*.aar; do
    name=$(basename "$f" .aar)
    [ $name = fr.avianey.com.viewpagerindicator.library ] && f=$jetified
    unzip -q -o "$f" -d $OUT/$name
    dest=$T/classes
    case $name in androidx.test.*) dest=$T/test-classes ;; esac
    for jar in $OUT/$name/classes.jar $OUT/$name/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $dest
    done
  done
  # aapt 1 rejects some resources of newer libraries: <id name="x"/> in values, re-declared
  # android: attrs with a format in constraintlayout's styleables, and forward @id/ references in
  # library layouts.
  find $OUT -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  sed -i -E 's#<attr format="[^"]*" (name="android:[A-Za-z_]+")#<attr \1#g' \
    $OUT/androidx.constraintlayout.constraintlayout/res/values/values.xml
  find $OUT -path '*/res/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  ls -l $AAR > $OUT/.done
fi

res=(-S src/main/res)
packages=()
for name in $ORDER; do
  [ -d $OUT/$name/res ] && res+=(-S $OUT/$name/res)
  if [ -s $OUT/$name/R.txt ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' $OUT/$name/AndroidManifest.xml | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $GEN && mkdir -p $GEN
aapt package -f -m --auto-add-overlay -J $GEN -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_ \
  2> $T/aapt.log || { grep -v 'nothing matches overlay' $T/aapt.log; exit 1; }

# The store server stand-in's certificate for the app's hosts, and the trust store that the tests'
# JVM uses (pom.xml's argLine).
if [ ! -f $T/server/truststore.p12 ]; then
  mkdir -p $T/server
  keytool -genkeypair -keystore $T/server/server.p12 -storetype PKCS12 -storepass stand-in -alias server \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=shop.example \
    -ext SAN=dns:shop.example,dns:register.vendorhub.example,dns:accept.example 2>/dev/null
  keytool -exportcert -keystore $T/server/server.p12 -storepass stand-in -alias server -file $T/server/server.crt 2>/dev/null
  keytool -importcert -noprompt -keystore $T/server/truststore.p12 -storetype PKCS12 -storepass stand-in \
    -alias server -file $T/server/server.crt 2>/dev/null
fi

rm -rf $T/generated-sources/databinding
python3 build/databinding.py src/main/res src/main/java/com/store/businessboomers/store_app_interface/databinding \
  $T/generated-sources/databinding com.store.businessboomers.store_app_interface
