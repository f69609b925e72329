/*
 * Finds installed icon packs and reads the icons they declare. Packs are found by querying
 * activities for two launcher theme intent actions. Both loaders read two XML descriptors from the
 * pack, appfilter and drawable. Each is taken first as a compiled xml resource and otherwise as a
 * raw asset file, and every item tag is walked with a pull parser. loadIcons gathers every
 * resolvable drawable, deduplicated by name and sorted. loadIcon returns only the icon whose
 * component matches the app's launch activity. Failures are logged and give partial results or
 * null rather than exceptions.
 */
package rk.android.app.appbar.helper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Icon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPackHelper {

    /**
     * Returns icon pack package names. Each package appears once, even if it answers both actions
     * or has several matching activities.
     */
    public static List<String> getIconPacks(PackageManager packageManager) {
        List<String> iconPacks =  new ArrayList<>();
        List<ResolveInfo> adwThemes = packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA);
        List<ResolveInfo> goThemes = packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), PackageManager.GET_META_DATA);
        List<ResolveInfo> list = new ArrayList<>(adwThemes);
        list.addAll(goThemes);
        // Sorting comes before deduplication, so a package's position is set by its first activity
        // in display-name order.
        list.sort(new ResolveInfo.DisplayNameComparator(packageManager));

        for (ResolveInfo resolveInfo : list) {
            if (!iconPacks.contains(resolveInfo.activityInfo.packageName)) {
                iconPacks.add(resolveInfo.activityInfo.packageName);
            }
        }

        return iconPacks;
    }

    /**
     * Returns every loadable icon the pack lists, named by drawable resource name. An unknown
     * package or a parse error logs the trace and returns whatever was collected before it,
     * possibly an empty list.
     */
    public static List<IconObject> loadIcons(PackageManager packageManager, String packageName) {
        // Keyed by drawable name, so an icon listed several times, or in both files, appears once.
        // For example, two items that map different components to "ic_phone" give one entry.
        HashMap<String, IconObject> map = new HashMap<>();

        try {
            XmlPullParser appFilterParser = null;
            XmlPullParser drawableParser = null;
            Resources resources;

            resources = packageManager.getResourcesForApplication(packageName);
            // getIdentifier returns 0 when the resource is missing, hence the > 0 tests that
            // choose between resource and asset.
            int appFilterXmlId = resources.getIdentifier("appfilter", "xml", packageName);
            int drawableXmlId = resources.getIdentifier("drawable", "xml", packageName);

            if (appFilterXmlId > 0) {
                appFilterParser = resources.getXml(appFilterXmlId);
            } else {
                // Fallback for packs that ship the descriptor as an uncompiled asset; it uses a
                // fresh namespace-aware parser. A missing asset leaves the parser null, and that
                // source is skipped.
                try {
                    InputStream inputStream = resources.getAssets().open("appfilter.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    appFilterParser = factory.newPullParser();
                    appFilterParser.setInput(inputStream, "utf-8");
                } catch (IOException e) {
                    // Ignore
                }
            }
            if (drawableXmlId > 0) {
                drawableParser = resources.getXml(drawableXmlId);
            } else {
                try {
                    InputStream inputStream = resources.getAssets().open("drawable.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    drawableParser = factory.newPullParser();
                    drawableParser.setInput(inputStream, "utf-8");
                } catch (IOException e) {
                    // Ignore
                }
            }

            if (appFilterParser != null) {
                String name;
                int eventType = appFilterParser.getEventType();
                // Only start tags named item are inspected; every other event is stepped over
                // until the end of the document.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if ("item".equals(appFilterParser.getName())) {
                            name = null;
                            // If an item repeats the drawable attribute, the last value wins. An
                            // item with none is skipped.
                            for (int i = 0; i < appFilterParser.getAttributeCount(); i++) {
                                if (appFilterParser.getAttributeName(i).equals("drawable")) {
                                    name = appFilterParser.getAttributeValue(i);
                                }
                            }
                            if (name != null) {
                                // Names that do not resolve to a drawable in the pack give 0 and
                                // are dropped, so the list holds only icons that can be loaded.
                                int iconId = resources.getIdentifier(name, "drawable", packageName);
                                if (iconId > 0) {
                                    map.put(name, getIconObject(name, iconId, packageName));
                                }
                            }
                        }
                    }
                    eventType = appFilterParser.next();
                }
            }
            // Same scan over the drawable descriptor into the same map, so a name found in both
            // files still yields one entry.
            if (drawableParser != null) {
                String name;
                int eventType = drawableParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (drawableParser.getName().equals("item")) {
                            name = null;
                            for (int i = 0; i < drawableParser.getAttributeCount(); i++) {
                                if (drawableParser.getAttributeName(i).equals("drawable")) {
                                    name = drawableParser.getAttributeValue(i);
                                }
                            }
                            if (name != null) {
                                int iconId = resources.getIdentifier(name, "drawable", packageName);
                                if (iconId > 0) {
                                    map.put(name, getIconObject(name, iconId, packageName));
                                }
                            }
                        }
                    }
                    eventType = drawableParser.next();
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

        List<IconObject> list = new ArrayList<>(map.values());
        // Compares lowercased names so case does not split the order; for example, "Camera" sorts
        // before "clock".
        list.sort((object1, object2) -> object1.name.toLowerCase().compareTo(object2.name.toLowerCase()));

        return list;
    }

    /**
     * The Icon refers to the drawable by pack package and resource id rather than loading the
     * image here.
     */
    public static IconObject getIconObject(String drawable, int id, String packageName) {
        IconObject iconObject = new IconObject();
        iconObject.name = drawable;
        iconObject.icon = Icon.createWithResource(packageName, id);
        return iconObject;
    }

    /**
     * Returns the pack's icon for the app's launcher activity. It returns null when the app has no
     * launch intent, no item matches, the matched drawable does not resolve, or reading the pack
     * fails.
     */
    public static Icon loadIcon(PackageManager packageManager, String iconPackage, String appPackage) {
        Intent intent = packageManager.getLaunchIntentForPackage(appPackage);
        if (intent != null) {
            // ComponentName.toString gives the form "ComponentInfo{pkg/cls}", and items are
            // matched by exact string equality against it. A component attribute written any other
            // way never matches.
            String componentName = intent.getComponent().toString();

            try {
                XmlPullParser appFilterParser = null;
                XmlPullParser drawableParser = null;
                Resources resources;

                resources = packageManager.getResourcesForApplication(iconPackage);
                int appFilterXmlId = resources.getIdentifier("appfilter", "xml", iconPackage);
                int drawableXmlId = resources.getIdentifier("drawable", "xml", iconPackage);

                if (appFilterXmlId > 0) {
                    appFilterParser = resources.getXml(appFilterXmlId);
                } else {
                    try {
                        InputStream inputStream = resources.getAssets().open("appfilter.xml");
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        appFilterParser = factory.newPullParser();
                        appFilterParser.setInput(inputStream, "utf-8");
                    } catch (IOException e) {
                        // Ignore
                    }
                }
                if (drawableXmlId > 0) {
                    drawableParser = resources.getXml(drawableXmlId);
                } else {
                    try {
                        InputStream inputStream = resources.getAssets().open("drawable.xml");
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        drawableParser = factory.newPullParser();
                        drawableParser.setInput(inputStream, "utf-8");
                    } catch (IOException e) {
                        // Ignore
                    }
                }

                if (appFilterParser != null) {
                    String name, comp;
                    int eventType = appFilterParser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if ("item".equals(appFilterParser.getName())) {
                                name = null;
                                comp = null;
                                // The component and drawable attributes are read from the same
                                // item; if either repeats, its last value wins.
                                for (int i = 0; i < appFilterParser.getAttributeCount(); i++) {
                                    if (appFilterParser.getAttributeName(i).equals("component")) {
                                        comp = appFilterParser.getAttributeValue(i);
                                    } else {
                                        if (appFilterParser.getAttributeName(i).equals("drawable")) {
                                            name = appFilterParser.getAttributeValue(i);
                                        }
                                    }
                                }
                                // The first item matching the component ends the whole search. Its
                                // icon is returned, or null if its drawable does not resolve, even
                                // if a later item or the drawable file lists the same component. A
                                // missing component attribute leaves comp null, which never
                                // matches.
                                if (componentName.equals(comp)) {
                                    int iconId = resources.getIdentifier(name, "drawable", iconPackage);
                                    if (iconId > 0) {
                                        return Icon.createWithResource(iconPackage, iconId);
                                    } else {
                                        return null;
                                    }
                                }
                            }
                        }
                        eventType = appFilterParser.next();
                    }
                }
                // Reached only when appfilter is absent or has no item for this component.
                if (drawableParser != null) {
                    String name, comp;
                    int eventType = drawableParser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if ("item".equals(drawableParser.getName())) {
                                name = null;
                                comp = null;
                                for (int i = 0; i < drawableParser.getAttributeCount(); i++) {
                                    if (drawableParser.getAttributeName(i).equals("component")) {
                                        comp = drawableParser.getAttributeValue(i);
                                    } else {
                                        if (drawableParser.getAttributeName(i).equals("drawable")) {
                                            name = drawableParser.getAttributeValue(i);
                                        }
                                    }
                                }
                                if (componentName.equals(comp)) {
                                    int iconId = resources.getIdentifier(name, "drawable", iconPackage);
                                    if (iconId > 0) {
                                        return Icon.createWithResource(iconPackage, iconId);
                                    } else {
                                        return null;
                                    }
                                }
                            }
                        }
                        eventType = drawableParser.next();
                    }
                }
            } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        }

        // Common exit for every case with no icon.
        return null;
    }

}
