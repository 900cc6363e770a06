// Stand-in for com.vanniktech:emoji-twitter, which no registry serves: it hands the emoji set on
// to the served Google provider (com.vanniktech:emoji-google).
package com.vanniktech.emoji.twitter

import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.google.GoogleEmojiProvider

class TwitterEmojiProvider : EmojiProvider by GoogleEmojiProvider()
