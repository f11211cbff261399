package cynevex.djmixerplayer.remixsong.bassbooster.beatepack

import androidx.appcompat.app.AppCompatActivity

/** Beat pack (drum pad) screen; its back button leaves through onBackPressed. */
class Bite_Main_Activity : AppCompatActivity()
