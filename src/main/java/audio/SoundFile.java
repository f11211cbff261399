/*
 * Indexes an audio file into frames, each with a byte place and a loudness value, and copies
 * ranges of frames into new files of the same type without decoding audio. create picks a reader
 * by content (an ftyp box) or by extension. Each reader fills the shared format fields and the
 * parallel frameOffsets, frameLens and frameGains arrays, and leaves numFrames at 0 when it gives
 * up; create turns that into null. writeSegment then copies MP3 ranges as plain bytes, computes
 * WAV ranges from dataStart and blockAlign under a fresh header, and rebuilds ISO ranges from
 * isoFtyp, isoStsd and frameDeltas.
 */
package audio;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

/**
 * An MP3, PCM WAV or ISO media (MPEG-4, 3GPP) file read into frames: where each frame sits in the
 * file and how loud it is. MP3 frames are the file's own (1152 or 576 samples), their loudness the
 * largest global gain in their side info; WAV frames are 1024 samples, their loudness the RMS of
 * the samples; ISO frames are the audio track's samples, their loudness their size (nothing is
 * decoded).
 */
public final class SoundFile {
    /**
     * Kilobits per second, looked up by the header's 4-bit bitrate index; indexes 0 and 15 are
     * rejected before lookup, so entry 0 is never read.
     */
    private static final int[] BITRATES_MPEG1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_MPEG2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /**
     * Rates in Hz by the header's 2-bit rate index, for MPEG1; readMp3 halves them for MPEG2 and
     * quarters them for MPEG2.5, so index 0 gives 44100, 22050 or 11025.
     */
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * Samples per channel in one WAV frame, so one frame is 1024 * blockAlign bytes, e.g. 4096
     * bytes for 16-bit stereo.
     */
    private static final int WAV_FRAME_SAMPLES = 1024;

    private final File file;
    private final boolean wav;
    private int sampleRate;
    private int channels;
    private int samplesPerFrame;
    private int bitrate;
    private int numFrames;
    /**
     * These start empty until a reader fills them, so a reader that stops early leaves zero-length
     * arrays rather than null.
     */
    private int[] frameOffsets = new int[0];
    private int[] frameLens = new int[0];
    private int[] frameGains = new int[0];
    // WAV only: where the PCM data starts and ends in the file, and bytes per sample frame.
    private long dataStart;
    private long dataEnd;
    private int blockAlign;
    private int bitsPerSample;
    // ISO only: the source's ftyp and sample description (stsd) boxes, and each frame's duration
    // in the track's time scale (sampleRate).
    private byte[] isoFtyp;
    private byte[] isoStsd;
    private int[] frameDeltas;

    private SoundFile(File file, boolean wav) {
        this.file = file;
        this.wav = wav;
    }

    /**
     * Reads an ISO media file (an ftyp box first) as one whatever its extension, other files by
     * their extension; returns null for a type it cannot read or a file with no audio frames.
     */
    public static SoundFile create(String path) throws IOException {
        // A missing path throws, while an unknown type or a file without frames gives null.
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        SoundFile soundFile;
        if (isIso(file)) {
            soundFile = new SoundFile(file, false);
            soundFile.readIso();
        } else if (name.endsWith(".mp3")) {
            soundFile = new SoundFile(file, false);
            soundFile.readMp3();
        } else if (name.endsWith(".wav")) {
            soundFile = new SoundFile(file, true);
            soundFile.readWav();
        } else {
            return null;
        }
        // A reader that stopped at a bad header or an unsupported format leaves numFrames at 0, so
        // such files come back as null rather than as empty SoundFiles.
        return soundFile.numFrames > 0 ? soundFile : null;
    }

    public String getFiletypeName() {
        if (isoFtyp != null) {
            // Bytes 8 and 9 of the ftyp box begin its major brand; a brand starting with "3g" is
            // reported as 3GPP and any other as MPEG-4.
            return new String(isoFtyp, 8, 2, StandardCharsets.US_ASCII).equals("3g") ? "3GPP" : "MPEG-4";
        }
        return wav ? "WAV" : "MP3";
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /** Average bitrate in kbps. */
    public int getBitrate() {
        return bitrate;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int[] getFrameGains() {
        // The internal array itself is returned, so a caller's changes to it show in this object.
        return frameGains;
    }

    /**
     * Byte offset of a frame in the file, so that a player can be handed just the frames of a
     * selection; frames past the end give the end of the last frame. WAV data without its header and
     * a byte range of an ISO file are not playable on their own, so these give -1.
     */
    public int frameToByteOffset(int frame) {
        if (wav || isoFtyp != null || frame < 0) {
            return -1;
        }
        // E.g. with 100 frames, frame 100 or beyond gives frameOffsets[99] + frameLens[99], the
        // byte just past the last frame.
        if (frame >= numFrames) {
            return frameOffsets[numFrames - 1] + frameLens[numFrames - 1];
        }
        return frameOffsets[frame];
    }

    /**
     * Writes numFrames frames from startFrame to out as a file of the same type: the MP3 frames
     * as they are, the PCM data under a new WAV header, or the ISO frames in a new ISO file.
     */
    public void writeSegment(File out, int startFrame, int numFrames) throws IOException {
        // Clamps the range to existing frames. With 100 frames, start 90 and count 20 give first
        // 90 and end 100, and a negative start gives first 0. end never falls below first, so an
        // out-of-range request writes an empty segment instead of failing.
        int first = Math.max(0, Math.min(startFrame, this.numFrames));
        int end = Math.max(first, Math.min(startFrame + numFrames, this.numFrames));
        if (isoFtyp != null) {
            writeIso(out, first, end);
            return;
        }
        long from;
        long to;
        if (wav) {
            // WAV frames have no stored offsets: frame f starts f * 1024 * blockAlign bytes after
            // dataStart, e.g. frame 3 of 16-bit stereo at dataStart + 12288. The end is capped at
            // dataEnd because the last frame may be short.
            long frameBytes = (long) WAV_FRAME_SAMPLES * blockAlign;
            from = dataStart + first * frameBytes;
            to = Math.min(dataEnd, dataStart + end * frameBytes);
        } else {
            // An MP3 range runs from the first frame's offset to the end of its last frame; for an
            // empty range, to equals from, so an empty file is written.
            from = first < this.numFrames ? frameOffsets[first] : 0;
            to = end > first ? frameOffsets[end - 1] + frameLens[end - 1] : from;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream os = new FileOutputStream(out)) {
            if (wav) {
                // The header needs the data size before any data, so it is written first from the
                // byte count computed above.
                writeWavHeader(os, (int) (to - from));
            }
            in.seek(from);
            byte[] buffer = new byte[8192];
            long left = to - from;
            // Copies in 8 KB pieces and stops early if the source ends before to, so a source
            // shorter than its index gives a shorter output.
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    break;
                }
                os.write(buffer, 0, read);
                left -= read;
            }
        }
    }

    private void readMp3() throws IOException {
        // The whole file is held in memory while frames are scanned.
        byte[] data = readAll(file);
        int pos = 0;
        // An ID3v2 tag at the start: 10 header bytes, a syncsafe size, and a footer if flagged.
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // The ID3v2 size is syncsafe, with 7 bits per byte: bytes 00 00 02 01 give 2 * 128 + 1
            // = 257. The scan then starts at 10 + 257 = 267, or at 277 when flag bit 0x10
            // announces a footer.
            int size = ((data[6] & 0x7f) << 21) | ((data[7] & 0x7f) << 14) | ((data[8] & 0x7f) << 7) | (data[9] & 0x7f);
            pos = 10 + size + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        int capacity = 1024;
        int[] offsets = new int[capacity];
        int[] lens = new int[capacity];
        int[] gains = new int[capacity];
        long kbpsSum = 0;
        int count = 0;
        // Each position is tested as a frame header; a failed test moves on by one byte, so junk
        // between frames is skipped until the next valid header.
        while (pos + 4 <= data.length) {
            int b1 = data[pos + 1] & 0xff;
            int b2 = data[pos + 2] & 0xff;
            int b3 = data[pos + 3] & 0xff;
            int version = (b1 >> 3) & 3;  // 3 MPEG1, 2 MPEG2, 0 MPEG2.5
            int layer = (b1 >> 1) & 3;    // 1 is Layer III
            int bitrateIndex = b2 >> 4;
            int rateIndex = (b2 >> 2) & 3;
            // Rejects anything without the 11-bit sync word, a reserved version, a layer other
            // than III, a free or invalid bitrate index, or a reserved rate index.
            if ((data[pos] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0 || version == 1 || layer != 1
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int kbps = (mpeg1 ? BITRATES_MPEG1 : BITRATES_MPEG2)[bitrateIndex];
            int rate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            // Frame length in bytes: MPEG1 at 128 kbps and 44100 Hz gives 144000 * 128 / 44100 =
            // 417, plus 1 when the padding bit is set.
            int len = (mpeg1 ? 144000 : 72000) * kbps / rate + ((b2 >> 1) & 1);
            // A frame cut off by the end of the file ends the scan and is not counted.
            if (pos + len > data.length) {
                break;
            }
            // Channel mode 3 is single channel; every other mode counts as two channels.
            boolean mono = (b3 >> 6) == 3;
            int nch = mono ? 1 : 2;
            // Side info follows the header (and its CRC); global_gain is 8 bits at a fixed place
            // in each granule/channel block.
            int sideInfo = pos + 4 + ((b1 & 1) == 0 ? 2 : 0);
            // A cleared protection bit means a 16-bit CRC sits between the header and the side
            // info. The first block's global_gain comes after the leading side-info fields (18 or
            // 20 bits in MPEG1, 9 or 10 in MPEG2, by channel count) and the 21 bits of
            // part2_3_length and big_values.
            int firstBit = (mpeg1 ? (mono ? 18 : 20) : (mono ? 9 : 10)) + 21;
            // Bits from one granule/channel block to the next.
            int stride = mpeg1 ? 59 : 63;
            // MPEG1 has two granules and MPEG2 has one, each with a block per channel, e.g. 4
            // blocks for MPEG1 stereo.
            int blocks = (mpeg1 ? 2 : 1) * nch;
            int gain = 0;
            for (int i = 0; i < blocks; i++) {
                int bit = firstBit + i * stride;
                // Only gains whose 8 bits lie wholly inside the frame are read; a block past the
                // frame's end adds nothing.
                if (sideInfo + (bit + 8 + 7) / 8 <= pos + len) {
                    // The loudest block sets the frame's value, in the range 0..255.
                    gain = Math.max(gain, readBits(data, sideInfo, bit, 8));
                }
            }
            // Format fields come from the first valid frame only; later frames with another rate
            // or mode do not change them.
            if (count == 0) {
                sampleRate = rate;
                channels = nch;
                samplesPerFrame = mpeg1 ? 1152 : 576;
            }
            // Capacity doubles when full, and the arrays are trimmed to count after the scan.
            if (count == capacity) {
                capacity *= 2;
                offsets = Arrays.copyOf(offsets, capacity);
                lens = Arrays.copyOf(lens, capacity);
                gains = Arrays.copyOf(gains, capacity);
            }
            offsets[count] = pos;
            lens[count] = len;
            gains[count] = gain;
            kbpsSum += kbps;
            count++;
            pos += len;
        }
        numFrames = count;
        frameOffsets = Arrays.copyOf(offsets, count);
        frameLens = Arrays.copyOf(lens, count);
        frameGains = Arrays.copyOf(gains, count);
        // Average over frames, e.g. two frames at 128 and 192 kbps give 160; with no frames it is
        // 0.
        bitrate = count > 0 ? (int) (kbpsSum / count) : 0;
    }

    private static int readBits(byte[] data, int start, int bitOffset, int n) {
        int value = 0;
        for (int i = 0; i < n; i++) {
            int bit = bitOffset + i;
            // Bits are taken most significant first: bit offset 0 is the top bit of data[start],
            // and offset 9 is the second bit of the next byte.
            value = (value << 1) | ((data[start + bit / 8] >> (7 - bit % 8)) & 1);
        }
        return value;
    }

    private void readWav() throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] header = new byte[12];
            readFully(in, header, 12);
            if (!"RIFF".equals(new String(header, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                // Not a RIFF WAVE file: returns with numFrames 0, so create gives null.
                return;
            }
            long pos = 12;
            byte[] chunk = new byte[8];
            int format = 0;
            while (true) {
                readFully(in, chunk, 8);
                pos += 8;
                String id = new String(chunk, 0, 4, "US-ASCII");
                // Chunk sizes are unsigned 32-bit little-endian values.
                long size = littleEndian(chunk, 4, 4) & 0xffffffffL;
                if ("fmt ".equals(id)) {
                    // The fmt fields sit at offsets 0 (format), 2 (channels), 4 (sample rate), 12
                    // (block align) and 14 (bits per sample); the byte rate at 8 is not needed.
                    byte[] fmt = new byte[(int) size];
                    readFully(in, fmt, fmt.length);
                    format = (int) littleEndian(fmt, 0, 2);
                    channels = (int) littleEndian(fmt, 2, 2);
                    sampleRate = (int) littleEndian(fmt, 4, 4);
                    blockAlign = (int) littleEndian(fmt, 12, 2);
                    bitsPerSample = (int) littleEndian(fmt, 14, 2);
                    pos += size;
                    // RIFF chunks are padded to an even length, so an odd size is followed by one
                    // pad byte.
                    if ((size & 1) != 0) {
                        in.skip(1);
                        pos++;
                    }
                } else if ("data".equals(id)) {
                    // The stream now stands at the first PCM byte, and the frame loop below reads
                    // on from there in order.
                    dataStart = pos;
                    // The end is capped at the file length, so a truncated file or an oversized
                    // size field yields only the bytes that exist.
                    dataEnd = Math.min(pos + size, file.length());
                    break;
                } else {
                    // Other chunks are skipped along with their pad byte; a skip that makes no
                    // progress ends reading with no frames. A file that runs out before a data
                    // chunk makes readFully throw EOFException out of create.
                    long skip = size + (size & 1);
                    pos += skip;
                    while (skip > 0) {
                        long skipped = in.skip(skip);
                        if (skipped <= 0) {
                            return;
                        }
                        skip -= skipped;
                    }
                }
            }
            // Only plain 8- and 16-bit PCM is read.
            if (format != 1 || (bitsPerSample != 8 && bitsPerSample != 16) || blockAlign <= 0 || channels <= 0) {
                // Other formats return with numFrames 0, so create gives null.
                return;
            }
            samplesPerFrame = WAV_FRAME_SAMPLES;
            // E.g. 16-bit stereo at 44100 Hz gives 44100 * 4 * 8 / 1000 = 1411 kbps.
            bitrate = sampleRate * blockAlign * 8 / 1000;
            int frameBytes = WAV_FRAME_SAMPLES * blockAlign;
            long dataBytes = dataEnd - dataStart;
            // Rounds up so a short tail forms a frame of its own: 10000 data bytes with 4096-byte
            // frames give 3 frames, the last one 1808 bytes.
            numFrames = (int) ((dataBytes + frameBytes - 1) / frameBytes);
            frameGains = new int[numFrames];
            byte[] frame = new byte[frameBytes];
            int bytesPerSample = bitsPerSample / 8;
            for (int f = 0; f < numFrames; f++) {
                int len = (int) Math.min(frameBytes, dataBytes - (long) f * frameBytes);
                readFully(in, frame, len);
                double sum = 0;
                int samples = 0;
                // Each channel's sample counts separately, so the value is the RMS over all
                // channels together.
                for (int i = 0; i + bytesPerSample <= len; i += bytesPerSample) {
                    // 16-bit samples are signed little-endian. 8-bit samples are unsigned around
                    // 128 and shifted up 8 bits to the same scale, e.g. byte 255 gives 127 << 8 =
                    // 32512.
                    int s = bytesPerSample == 2 ? (short) ((frame[i] & 0xff) | (frame[i + 1] << 8)) : ((frame[i] & 0xff) - 128) << 8;
                    sum += (double) s * s;
                    samples++;
                }
                // E.g. samples 3 and -4 give sqrt((9 + 16) / 2) = 3.53, stored as 3.
                frameGains[f] = samples > 0 ? (int) Math.sqrt(sum / samples) : 0;
            }
        }
    }

    private static boolean isIso(File file) throws IOException {
        byte[] head = new byte[8];
        try (InputStream in = new FileInputStream(file)) {
            // The box type sits at bytes 4 to 7 of the first box; a file under 8 bytes counts as
            // not ISO.
            return in.read(head) == 8 && "ftyp".equals(new String(head, 4, 4, StandardCharsets.US_ASCII));
        }
    }

    /**
     * Reads the top-level ftyp and moov boxes, then the sample table of the first sound track:
     * each sample's size, place (chunk offsets and samples-to-chunk) and duration (time-to-sample).
     */
    private void readIso() throws IOException {
        byte[] moov = null;
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long length = in.length();
            long pos = 0;
            // Walks top-level boxes only. Size 1 means a 64-bit size follows the type, and size 0
            // means the box runs to the end of the file.
            while (pos + 8 <= length) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL;
                byte[] type = new byte[4];
                in.readFully(type);
                if (size == 1) {
                    size = in.readLong();
                } else if (size == 0) {
                    size = length - pos;
                }
                // A size below the 8-byte header would never move past the box, so reading stops
                // with no frames.
                if (size < 8) {
                    return;
                }
                String name = new String(type, StandardCharsets.US_ASCII);
                if (name.equals("ftyp") || name.equals("moov")) {
                    // The whole box is read with its header, so offsets into it line up with what
                    // findBox and child expect.
                    byte[] box = new byte[(int) size];
                    in.seek(pos);
                    in.readFully(box);
                    if (name.equals("ftyp")) {
                        isoFtyp = box;
                    } else {
                        moov = box;
                    }
                }
                pos += size;
            }
        }
        if (moov == null) {
            return;
        }
        // Starts past moov's own 8-byte header and steps forward by each trak's size.
        for (int trak = 8; (trak = findBox(moov, trak, moov.length, "trak")) >= 0; trak += be32(moov, trak)) {
            // child gives -1 for a missing box and passes a -1 parent on, so a track without mdia
            // ends with hdlr -1 and is skipped.
            int mdia = child(moov, trak, "mdia");
            int hdlr = child(moov, mdia, "hdlr");
            // The handler type sits 16 bytes into hdlr, after the header, version/flags and a
            // pre-defined field; only "soun" tracks are read.
            if (hdlr < 0 || !"soun".equals(new String(moov, hdlr + 16, 4, StandardCharsets.US_ASCII))) {
                continue;
            }
            int mdhd = child(moov, mdia, "mdhd");
            int stbl = child(moov, child(moov, mdia, "minf"), "stbl");
            int stsd = child(moov, stbl, "stsd");
            int stts = child(moov, stbl, "stts");
            int stsz = child(moov, stbl, "stsz");
            int stsc = child(moov, stbl, "stsc");
            int stco = child(moov, stbl, "stco");
            // The 32-bit chunk offset table is used when present, otherwise the 64-bit co64 table.
            boolean co64 = stco < 0;
            if (co64) {
                stco = child(moov, stbl, "co64");
            }
            // A sound track missing any table stops reading with numFrames 0 instead of trying the
            // next track.
            if (mdhd < 0 || stsd < 0 || stts < 0 || stsz < 0 || stsc < 0 || stco < 0) {
                return;
            }
            readSampleTable(moov, mdhd, stsd, stts, stsz, stsc, stco, co64);
            // Only the first sound track is read.
            return;
        }
    }

    private void readSampleTable(byte[] b, int mdhd, int stsd, int stts, int stsz, int stsc, int stco, boolean co64) {
        // The time scale follows 64-bit times in a version 1 mdhd (offset 28) and 32-bit times in
        // version 0 (offset 20); it becomes the sample rate.
        sampleRate = be32(b, mdhd + (b[mdhd + 8] == 1 ? 28 : 20));
        // The whole stsd box is kept, header included, for writeIso to copy unchanged.
        isoStsd = Arrays.copyOfRange(b, stsd, stsd + be32(b, stsd));
        // stsz holds the common size at 12 and the count at 16; a common size of 0 means one size
        // per sample follows from offset 20.
        int count = be32(b, stsz + 16);
        int fixedSize = be32(b, stsz + 12);
        frameLens = new int[count];
        for (int i = 0; i < count; i++) {
            frameLens[i] = fixedSize != 0 ? fixedSize : be32(b, stsz + 20 + 4 * i);
        }
        frameDeltas = new int[count];
        long ticks = 0;
        // stts entries are 8 bytes each (count at 16, duration at 20) and are expanded per frame.
        // Counts beyond the stsz total are ignored, and ticks sums only the durations used.
        for (int e = 0, i = 0; e < be32(b, stts + 12); e++) {
            int delta = be32(b, stts + 20 + 8 * e);
            for (int k = be32(b, stts + 16 + 8 * e); k > 0 && i < count; k--) {
                frameDeltas[i++] = delta;
                ticks += delta;
            }
        }
        frameOffsets = new int[count];
        int sample = 0;
        int entry = 0;
        // stsc entries are 12 bytes, with the first chunk at 16 and samples per chunk at 20.
        int entries = be32(b, stsc + 12);
        for (int chunk = 0; chunk < be32(b, stco + 12) && sample < count; chunk++) {
            // The entry that covers a chunk is the last one whose first chunk (from 1) is not after it.
            while (entry + 1 < entries && be32(b, stsc + 16 + 12 * (entry + 1)) <= chunk + 1) {
                // E.g. entries for chunk 1 (5 samples each) and chunk 3 (2 each): chunks 1 and 2
                // take 5 samples, and every chunk from 3 on takes 2. chunk counts from 0 here,
                // hence chunk + 1.
                entry++;
            }
            // A chunk's samples lie back to back from its offset, each starting where the previous
            // one ended.
            long offset = co64 ? ByteBuffer.wrap(b, stco + 16 + 8 * chunk, 8).getLong()
                    : be32(b, stco + 16 + 4 * chunk) & 0xffffffffL;
            for (int k = be32(b, stsc + 20 + 12 * entry); k > 0 && sample < count; k--) {
                frameOffsets[sample] = (int) offset;
                offset += frameLens[sample++];
            }
        }
        long bytes = 0;
        for (int len : frameLens) {
            bytes += len;
        }
        // Every frame is taken to last as long as the first, e.g. a first stts duration of 1024
        // gives 1024.
        samplesPerFrame = count > 0 ? frameDeltas[0] : 0;
        // Counts only samples placed in chunks; with no duration or no time scale this is 0, so
        // create returns null.
        numFrames = ticks > 0 && sampleRate > 0 ? sample : 0;
        // With nothing decoded, a frame's size serves as its loudness; the copy keeps the two
        // arrays separate.
        frameGains = frameLens.clone();
        // Average over the track: 1,000,000 bytes lasting 441000 ticks at 44100 (10 s) give
        // 1,000,000 * 8 * 44100 / 441000 / 1000 = 800 kbps.
        bitrate = ticks > 0 ? (int) (bytes * 8 * sampleRate / ticks / 1000) : 0;
    }

    /**
     * Writes frames first..end as a new ISO file: the source's ftyp, their bytes in one mdat, and
     * one sound track whose sample description is the source's, with their sizes and durations.
     */
    private void writeIso(File out, int first, int end) throws IOException {
        int count = end - first;
        long bytes = 0;
        long ticks = 0;
        // Collects the stsz sizes and the stts runs while summing bytes and duration.
        ByteBuffer sizes = ByteBuffer.allocate(4 * count);
        ByteArrayOutputStream runs = new ByteArrayOutputStream();
        int runCount = 0;
        int runStart = first;
        for (int i = first; i < end; i++) {
            bytes += frameLens[i];
            ticks += frameDeltas[i];
            sizes.putInt(frameLens[i]);
            // Time-to-sample holds runs of frames of the same duration.
            if (i + 1 == end || frameDeltas[i + 1] != frameDeltas[i]) {
                // E.g. durations 1024, 1024, 1024, 512 give runs (3, 1024) and (1, 512), so
                // runCount is 2.
                runs.write(ints(i + 1 - runStart, frameDeltas[i]));
                runStart = i + 1;
                runCount++;
            }
        }
        int duration = (int) ticks;
        // The unity transformation matrix that both mvhd and tkhd carry.
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        // All frames form one chunk. stsc has a single entry with count samples per chunk, stsz
        // gives one size per frame, and the single stco offset points just past the ftyp box and
        // the 8-byte mdat header, where the frames are written.
        byte[] stbl = box("stbl", isoStsd,
                box("stts", ints(0, runCount), runs.toByteArray()),
                box("stsc", ints(0, 1, 1, count, 1)),
                box("stsz", ints(0, 0, count), sizes.array()),
                box("stco", ints(0, 1, isoFtyp.length + 8)));
        // A sound media header and a data reference with flag 1, meaning the media sits in this
        // same file.
        byte[] minf = box("minf", box("smhd", ints(0, 0)),
                box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        // mdhd uses sampleRate as its time scale, so duration is the summed frame durations; hdlr
        // gives the handler type and a single zero byte as an empty name.
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, sampleRate, duration, 0x55c40000)),
                box("hdlr", ints(0, 0, 0x736f756e, 0, 0, 0), new byte[1]), minf);
        // tkhd with flags 3 (enabled, in movie), track 1 and full volume; its duration is in the
        // movie time scale, which mvhd also sets to sampleRate.
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, duration, 0, 0, 0, 0x01000000), ints(matrix), ints(0, 0));
        // mvhd with time scale sampleRate, rate and volume 1.0, and 2 as the next free track id.
        byte[] mvhd = box("mvhd", ints(0, 0, 0, sampleRate, duration, 0x10000, 0x01000000, 0, 0), ints(matrix),
                ints(0, 0, 0, 0, 0, 0, 2));
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             DataOutputStream os = new DataOutputStream(new java.io.BufferedOutputStream(new FileOutputStream(out)))) {
            os.write(isoFtyp);
            // The mdat size counts its own 8-byte header.
            os.writeInt((int) (8 + bytes));
            os.writeBytes("mdat");
            byte[] frame = new byte[0];
            // Frames are copied from their stored offsets through one buffer that grows to fit the
            // largest frame.
            for (int i = first; i < end; i++) {
                if (frame.length < frameLens[i]) {
                    frame = new byte[frameLens[i]];
                }
                in.seek(frameOffsets[i]);
                in.readFully(frame, 0, frameLens[i]);
                os.write(frame, 0, frameLens[i]);
            }
            // moov comes last, since the chunk offset counts only ftyp and the mdat header.
            os.write(box("moov", mvhd, box("trak", tkhd, mdia)));
        }
    }

    /** The offset of the first box of that type in b between from and to, or -1. */
    private static int findBox(byte[] b, int from, int to, String type) {
        // A box size under 8 ends the search, so a malformed size cannot stall the loop or step
        // backwards.
        for (int i = from; i + 8 <= to && be32(b, i) >= 8; i += be32(b, i)) {
            if (type.equals(new String(b, i + 4, 4, StandardCharsets.US_ASCII))) {
                return i;
            }
        }
        return -1;
    }

    /** The offset of the first child box of that type inside the box at parent, or -1. */
    private static int child(byte[] b, int parent, String type) {
        // The search covers only the parent's extent after its 8-byte header, and a -1 parent
        // yields -1.
        return parent < 0 ? -1 : findBox(b, parent + 8, parent + be32(b, parent), type);
    }

    private static int be32(byte[] b, int at) {
        return ByteBuffer.wrap(b, at, 4).getInt();
    }

    /** A box: its size and type, then the content. */
    private static byte[] box(String type, byte[]... content) {
        int size = 8;
        for (byte[] part : content) {
            size += part.length;
        }
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] part : content) {
            box.put(part);
        }
        return box.array();
    }

    /** Big-endian 32-bit values, as ISO boxes hold them. */
    private static byte[] ints(int... values) {
        ByteBuffer bytes = ByteBuffer.allocate(4 * values.length);
        for (int value : values) {
            bytes.putInt(value);
        }
        return bytes.array();
    }

    private void writeWavHeader(OutputStream os, int dataSize) throws IOException {
        DataOutputStream out = new DataOutputStream(os);
        out.writeBytes("RIFF");
        // DataOutputStream writes big-endian, so each field is byte-reversed into RIFF's
        // little-endian order; 36 covers "WAVE", the 24-byte fmt chunk and the 8-byte data header.
        out.writeInt(Integer.reverseBytes(36 + dataSize));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) channels));
        out.writeInt(Integer.reverseBytes(sampleRate));
        // Byte rate is samples per second times bytes per sample frame.
        out.writeInt(Integer.reverseBytes(sampleRate * blockAlign));
        out.writeShort(Short.reverseBytes((short) blockAlign));
        out.writeShort(Short.reverseBytes((short) bitsPerSample));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataSize));
        // The stream is flushed but not closed, so the caller's stream stays open for the PCM
        // copy.
        out.flush();
    }

    private static long littleEndian(byte[] b, int off, int n) {
        long v = 0;
        // Builds from the last byte down, so b[off] ends up as the least significant byte.
        for (int i = n - 1; i >= 0; i--) {
            v = (v << 8) | (b[off + i] & 0xff);
        }
        return v;
    }

    private static void readFully(InputStream in, byte[] buffer, int len) throws IOException {
        int done = 0;
        while (done < len) {
            int read = in.read(buffer, done, len - done);
            if (read < 0) {
                throw new EOFException();
            }
            done += read;
        }
    }

    private static byte[] readAll(File file) throws IOException {
        // The file size is cast to int for the array.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            readFully(in, data, data.length);
        }
        return data;
    }
}
