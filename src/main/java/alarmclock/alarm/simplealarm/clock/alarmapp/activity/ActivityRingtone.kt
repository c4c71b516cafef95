/*
 * Lets the user choose an alarm or timer sound from two lists: the sounds returned by SoundLoader
 * and custom sounds stored in the database. onCreate builds the view binding, reads the "from" and
 * "id" extras, loads the alarm when opened for one, and wires two SoundAdapter instances. Each
 * adapter's selection callbacks update the other adapter and stop its player, so only one list at
 * a time holds the choice and plays. Picking a file from the add row returns through
 * onActivityResult, which copies the content into app storage, points the alarm at the copy and
 * records it as a custom sound. Both players are stopped on pause and on destroy.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity

import alarmclock.alarm.simplealarm.clock.alarmapp.R
import alarmclock.alarm.simplealarm.clock.alarmapp.database.AppDatabase
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelAlarm
import alarmclock.alarm.simplealarm.clock.alarmapp.model.ModelCustomSound
import alarmclock.alarm.simplealarm.clock.alarmapp.timerutils.Timer

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import adapter.SoundAdapter

import databinding.ActivityRingtoneBinding

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.math.min

import utils.Flags
import utils.SoundLoader

class ActivityRingtone : BaseLanguage() {
    lateinit var binding: ActivityRingtoneBinding
    /**
     * Holds the custom sounds and is filled by the database observer. Both adapters are assigned
     * in onCreate, so the stop methods must not run before onCreate.
     */
    lateinit var adapterSound: SoundAdapter
    lateinit var adapterSystem: SoundAdapter

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Reads the display name from the content provider, keeps only its last path element, and
         * streams the content into a file of that name under filesDir. It returns that file's
         * path. A file with the same name is overwritten, and a null cursor or a bad name throws
         * to the caller.
         */
        fun copyUriToFile(context: Context, uri: Uri): String {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            val name = cursor.getString(nameIndex)
            val size = cursor.getLong(sizeIndex).toString()
            cursor.close()
            val file = File(context.filesDir, File(name).name)
            // File(name).name strips directories, so "a/b.mp3" becomes filesDir/b.mp3. A name of
            // ".." still passes that step, but its canonical form is the parent of filesDir, so
            // this check throws IllegalArgumentException.
            require(file.canonicalFile.parentFile == context.filesDir.canonicalFile) {
                "Invalid file name: $name"
            }
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                outputStream = FileOutputStream(file)
                var read = 0
                // Worked sizes for the buffer: if available() is 300, min gives 300 and the floor
                // raises it to 1024. If available() is 5,000,000, the buffer is capped at
                // 1,048,576 bytes.
                val maxBufferSize = 1 * 1024 * 1024
                val bytesAvailable = inputStream?.available() ?: 0

                // a zero-length buffer never reaches end of stream, so keep a minimum size
                val bufferSize = min(bytesAvailable, maxBufferSize).coerceAtLeast(1024)
                val buffers = ByteArray(bufferSize)
                // Each read's byte count is kept in read, so write copies only the filled part of
                // the buffer. The loop stops when read returns -1.
                while ((inputStream?.read(buffers).also { if (it != null) read = it }) != -1) {
                    outputStream.write(buffers, 0, read)
                }
                file.length()
                inputStream?.close()
                outputStream.close()
                file.path

            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            // This line runs only after a completed copy; a failed copy throws to the caller.
            return file.path
        }
    }

    /**
     * Stops the player of the system-sound adapter and clears it. Called by the custom list's
     * selection callbacks and by onPause.
     */
    fun stopSystemPlayer() {
        adapterSystem.player?.stop()
        adapterSystem.player = null
    }

    /**
     * Same as stopSystemPlayer, but for the custom-sound adapter. Called by the system list's
     * callbacks and by onPause.
     */
    fun stopSoundPlayer() {
        if (adapterSound.player != null) {
            adapterSound.player?.stop()
            adapterSound.player = null
        }
    }

    /**
     * Acts only on request code 111 with RESULT_OK, which is the picker started by the add-sound
     * row. Any exception from copying or database calls ends the handling without a message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                val uri = data?.data
                if (uri != null) {
                    copyUriToFile(this, uri)
                }
                // The returned path becomes the alarm's sound URI string, and its last segment
                // becomes the title.
                val file = copyUriToFile(this, uri!!)
                val file1 = File(file)
                val getName = file1.name

                when (intent.getStringExtra("from")) {
                    "alarm" -> {
                        // Loads the alarm named by the "id" extra, which defaults to 0 when the
                        // extra is absent.
                        val item = AppDatabase.getDatabase(this).daoQuery().getAlarm(intent.getIntExtra("id",0))
                        item.soundTitle = getName.toString()
                        item.soundUri = file
                        AppDatabase.getDatabase(this).daoQuery().updateAlarm(item)
                        // A sound is inserted only if no row already has this path. A new row
                        // reaches the list through the observer in onCreate. For an existing row
                        // nothing changes in the table, so the else branch hands the updated alarm
                        // to the adapter and refreshes it directly.
                        if (!AppDatabase.getDatabase(this).daoSound().isExit(file)) {
                            AppDatabase.getDatabase(this).daoSound().insert(
                                ModelCustomSound(
                                    0,
                                    getName.toString(),
                                    file
                                )
                            )
                        } else {
                            adapterSound.alarm = item
                            adapterSound.refresh()
                        }
                    }

                    "timer" -> {
                        Flags.value
                        // no timer is available here, so this throws and is swallowed below
                        val item: Timer? = null
                        item!!
                    }
                }

            } catch (e: Exception) {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_ringtone, null, false)
        // Throws with the resource name of any view missing from the inflated layout, so a layout
        // mismatch fails at once.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val imgBack = ViewBindings.findChildViewById<ImageView>(view, R.id.imgBack)
            ?: missingView(R.id.imgBack)
        val lineAddSound = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lineAddSound)
            ?: missingView(R.id.lineAddSound)
        val lineTop = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lineTop)
            ?: missingView(R.id.lineTop)
        val nestedScrollview = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nestedScrollview)
            ?: missingView(R.id.nestedScrollview)
        val recyecleViewSystem = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyecleViewSystem)
            ?: missingView(R.id.recyecleViewSystem)
        val recyecleViewYourSound = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyecleViewYourSound)
            ?: missingView(R.id.recyecleViewYourSound)
        // The arguments must follow the binding constructor's parameter order.
        binding = ActivityRingtoneBinding(
            view as ConstraintLayout,
            imgBack,
            lineAddSound,
            lineTop,
            nestedScrollview,
            recyecleViewSystem,
            recyecleViewYourSound
        )
        setContentView(binding.root)
        val loaded = SoundLoader.loadSounds(this)
        var model: ModelAlarm? = null
        // Only "alarm" loads a model; for "timer" the model stays null. For "timer", RESULT_OK is
        // set up front, so the caller gets it whenever the screen closes.
        when (intent.getStringExtra("from")) {
            "alarm" -> {
                model =
                    AppDatabase.getDatabase(this)
                        .daoQuery()
                        .getAlarm(intent.getIntExtra("id",0))
            }

            "timer" -> {
                setResult(RESULT_OK, Intent())
            }
        }
        Flags.value
        // The "from" extra must be present, because the !! throws otherwise. Choosing a system
        // sound passes the updated alarm or timer to the custom adapter and stops its player.
        adapterSystem = SoundAdapter(
            this,
            loaded,
            model,
            "system",
            intent.getStringExtra("from")!!,
            onAlarmSelected = { data ->
                adapterSound.alarm = data
                adapterSound.refresh()
                stopSoundPlayer()
            },
            timerSelected = { data ->
                adapterSound.timer = data
                adapterSound.refresh()
                stopSoundPlayer()
            }
        )

        binding.run {
            recyecleViewSystem.layoutManager = LinearLayoutManager(
                this@ActivityRingtone,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyecleViewSystem.adapter = adapterSystem

        }

        // Starts empty; the observer below replaces the items once the database emits.
        val yourSound = ArrayList<Pair<String, Uri>>()

        // Mirrors the system adapter: a choice here updates the system adapter and stops the
        // system player.
        adapterSound = SoundAdapter(
            this,
            yourSound,
            model,
            "your",
            intent.getStringExtra("from")!!,
            onAlarmSelected = { data ->
                adapterSystem.alarm = data
                adapterSystem.refresh()
                stopSystemPlayer()
            },
            timerSelected = { data ->
                adapterSystem.timer = data
                adapterSystem.refresh()
                stopSystemPlayer()
            }
        )
        binding.run {
            recyecleViewYourSound.layoutManager = LinearLayoutManager(
                this@ActivityRingtone,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyecleViewYourSound.adapter = adapterSound

        }
        // Rebuilds the whole custom list on every table change, pairing each title with its stored
        // path parsed as a Uri.
        AppDatabase.getDatabase(this).daoSound().getAllLive().observe(this) {
            val arrayList = ArrayList<Pair<String, Uri>>()
            for (x in it) {
                arrayList.add(Pair(x.soundTitle, Uri.parse(x.soundUri)))
            }
            adapterSound.items = arrayList
            adapterSound.refresh()
        }

        binding.run {

            // Opens a picker limited to audio types. Request code 111 must match the check in
            // onActivityResult.
            lineAddSound.setOnClickListener {
                val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
                pickIntent.type = "audio/*"
                startActivityForResult(pickIntent, 111)
            }

            imgBack.setOnClickListener {
                onBackPressed()
            }
        }

    }

    /**
     * Players are stopped and cleared before teardown. For "timer", RESULT_OK is set again before
     * super.onDestroy.
     */
    override fun onDestroy() {
        adapterSystem.player?.stop()
        adapterSound.player?.stop()
        adapterSystem.player = null
        adapterSound.player = null
        if (intent.getStringExtra("from") == "timer") {
            val returnValue = Intent()
            setResult(RESULT_OK, returnValue)
            finish()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        handleBackPress { finish() }
    }

    /**
     * Stops both previews so playback does not go on once the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        stopSoundPlayer()
        stopSystemPlayer()
    }
}
