/*
 * Walks an XML feed with a pull parser and writes everything into the EntryStore singleton. Each
 * game element becomes a GameInfo built field by field from its child tags, and it is appended to
 * the store's entries when the store accepts it. Version and display tags set store fields
 * directly, wherever they appear in the feed. The game being built is the only state carried
 * between events, so game child tags depend on a game start tag having come first.
 */
package com.belvolia.game.Platform;

import android.util.Xml;

import com.belvolia.game.Platform.data.EntryStore;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GameXmlParser {
    // Fills the shared EntryStore with the games and version info read from the XML stream.
    public static EntryStore parseGames(InputStream inputStream) throws IOException, ParseException, XmlPullParserException {
        int eventType ;
        XmlPullParser xmlPullParser=Xml.newPullParser();
        xmlPullParser.setInput(inputStream, "UTF-8");
        eventType=xmlPullParser.getEventType();

        GameInfo game = null;

        while (eventType!= XmlPullParser.END_DOCUMENT){
            switch(eventType){
                case XmlPullParser.START_DOCUMENT:
                    // The entries list is created only when absent, so parsing a second feed
                    // appends to the games already stored instead of replacing them.
                    if(EntryStore.getInstance().entries==null)
                        EntryStore.getInstance().entries =new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    if("game".equals(xmlPullParser.getName())){
                        // The first attribute is taken as the id, whatever its name is.
                        String id = xmlPullParser.getAttributeValue(0);
                        game = new GameInfo();
                        game.setGameId(id);
                    }      else if("name".equals(xmlPullParser.getName())){
                        // Each nextText call reads the element's text and leaves the parser on its
                        // end tag, so the next() at the bottom of the loop moves past that tag.
                        game.setGameName(xmlPullParser.nextText());
                    }       else if("isRecommend".equals(xmlPullParser.getName())){
                        // A flag is true only when its trimmed text is "true" in any letter case:
                        // " True " gives true, while "yes" or "1" give false.
                        game.setRecommended(xmlPullParser.nextText().trim().toLowerCase().equals("true") );
                    } else if("isChinese".equals(xmlPullParser.getName())){
                        game.setChinese(xmlPullParser.nextText().trim().toLowerCase().equals("true"));
                    } else if("displayFullApp".equals(xmlPullParser.getName())){
                        // displayFullApp and updateToNewVersion are stored on EntryStore, not on
                        // the current game.
                        EntryStore.getInstance().displayFullApp = xmlPullParser.nextText().trim().toLowerCase().equals("true");
                    } else if("updateToNewVersion".equals(xmlPullParser.getName())){
                        EntryStore.getInstance().updateToNewVersion = xmlPullParser.nextText().trim().toLowerCase().equals("true");
                    } else if("title".equals(xmlPullParser.getName())){
                        game.setTitle(xmlPullParser.nextText());
                    }   else if("category".equals(xmlPullParser.getName())){
                        game.setCategory(xmlPullParser.nextText());
                    }  else if("screenOrientation".equals(xmlPullParser.getName())){
                        game.setScreenOrientation(xmlPullParser.nextText());
                    }    else if("createDate".equals(xmlPullParser.getName())){
                        String pubDate = xmlPullParser.nextText();
                        // Dates must match year-month-day with dashes; text that does not parse
                        // throws ParseException out of parseGames, and the rest of the feed is
                        // abandoned.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        game.setPublishDate(dateFormat.parse(pubDate));
                    }    else if("gameSize".equals(xmlPullParser.getName())){
                        game.setGameSize(xmlPullParser.nextText());
                    }  else if("playTimesOneDay".equals(xmlPullParser.getName())){
                        // Integer.parseInt rejects empty or space-padded text with
                        // NumberFormatException, which is unchecked and also ends parsing.
                        game.setPlayTimesOneDay(Integer.parseInt(xmlPullParser.nextText()));
                    } else if("url".equals(xmlPullParser.getName())){
                        game.setPageUrl(xmlPullParser.nextText());
                    }   else if("iconUrl".equals(xmlPullParser.getName())){
                        game.setIconUrl(xmlPullParser.nextText());
                    }  else if("backupImageUrl".equals(xmlPullParser.getName())){
                        game.setBackupImageUrl(xmlPullParser.nextText());
                    }  else if("shortDescription".equals(xmlPullParser.getName())){
                        game.setShortDescription(xmlPullParser.nextText());
                    } else if("longDescription".equals(xmlPullParser.getName())){
                        game.setLongDescription(xmlPullParser.nextText());
                    }   else if("thumbnailUrl".equals(xmlPullParser.getName())){
                        String url = xmlPullParser.nextText();
                        // Empty thumbnail tags are skipped, so screenshots hold only non-empty
                        // URLs, in feed order.
                        if(!url.isEmpty()){
                            game.getScreenshots().add(url);
                        }
                    } else if("versionName".equals(xmlPullParser.getName())){
                        EntryStore.getInstance().versionName = xmlPullParser.nextText();
                    } else if("apkUrl".equals(xmlPullParser.getName())){
                        EntryStore.getInstance().apkUrl = xmlPullParser.nextText();
                    } else if("versionDescription".equals(xmlPullParser.getName())){
                        EntryStore.getInstance().versionDescription = xmlPullParser.nextText();
                    } else if("versionSize".equals(xmlPullParser.getName())){
                        EntryStore.getInstance().versionSize=Integer.parseInt(xmlPullParser.nextText());
                    } else if("removedGameName".equals(xmlPullParser.getName())){
                        // Names are only added here and never cleared, so each removedGameName tag
                        // extends the store's existing collection.
                        EntryStore.getInstance().removedGameNames.add(xmlPullParser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if("game".equals(xmlPullParser.getName()))
                    {
                        // Games that isAvailable rejects are dropped. The game is set to null only
                        // after an accepted add, and the next game start tag replaces it in either
                        // case.
                        if(EntryStore.getInstance().isAvailable(game)) {
                            EntryStore.getInstance().entries.add(game);
                            game = null;
                        }
                    }
                    break;
            }
            eventType=xmlPullParser.next();
        }
        // Returns the same singleton that was mutated, not a fresh result.
        return EntryStore.getInstance();
    }
}
