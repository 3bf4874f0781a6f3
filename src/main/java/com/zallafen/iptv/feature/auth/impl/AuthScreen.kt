/*
 * Draws the sign-in screen and connects it to AuthViewModel. AuthRoute collects the model's auth
 * state, device id and session password, then passes them and two submit callbacks to AuthScreen,
 * which never touches the model. AuthScreen keeps its own inputs in saveable state. One toggle
 * switches it between an activation-code field and a username/password pair, and a single button
 * submits through onActivate or onSubmitCredentials depending on that toggle. While the state is
 * Loading, a full-screen loader covers the card and every input is disabled; Error shows its
 * message under the device id. Every size is multiplied by 0.7 off TV and ignores the system font
 * scale.
 */
package com.zallafen.iptv.feature.auth.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.streambuzz.leopro.R
import unnamed.LocalAppFontFamily
import unnamed.LocalIsTelevision
import unnamed.ZxtvLoader

/**
 * Collects the three values with lifecycle awareness, so collection pauses while the screen is
 * below the started state. Leaving the screen happens only through onAuthSuccess, which the effect
 * calls when uiState changes to a Success value; the effect restarts on every change of uiState,
 * so a later return to Success calls it again.
 */
@Composable
fun AuthRoute(onAuthSuccess: () -> Unit, model: AuthViewModel = hiltViewModel()) {
    val uiState by model.state.collectAsStateWithLifecycle()
    val deviceId by model.deviceId.collectAsStateWithLifecycle()
    val prefillCode by model.sessionPassword.collectAsStateWithLifecycle()

    LaunchedEffect(uiState) {
        if (uiState is AuthState.Success) onAuthSuccess()
    }

    // The screen performs no check before calling these lambdas, so an empty code or blank
    // credentials reach the model unchanged.
    AuthScreen(
        uiState   = uiState,
        deviceId  = deviceId,
        prefillCode = prefillCode,
        onActivate           = { code -> model.authenticate(code) },
        onSubmitCredentials  = { user, pass -> model.authenticateCredentials(user, pass) }
    )
}

/**
 * Reads authentication only through uiState and reports submits only through the callbacks.
 * onSubmitCredentials defaults to a no-op, so a caller that passes only onActivate gets a login
 * form whose button and Done key do nothing.
 */
@Composable
fun AuthScreen(
    uiState: AuthState,
    deviceId: String,
    prefillCode: String = "",
    onActivate: (String) -> Unit,
    onSubmitCredentials: (String, String) -> Unit = { _, _ -> }
) {
    // ── State — rememberSaveable so the inputs and the mode toggle survive config change

    val activeCode = rememberSaveable { mutableStateOf("") }
    // Starts in code mode; the toggle row below flips it, and the effect keyed on it moves focus
    // to the first field of the newly shown mode.
    val showEmailLogin = rememberSaveable { mutableStateOf(true) } // true: activation code mode
    val username = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    // Changes only how the password is drawn; the value passed on submit is the same either way.
    val showPassword = rememberSaveable { mutableStateOf(false) }

    val primaryTextColor = Color(0xFFFFFFFF)
    val backgroundColor = Color(0xFF0A0D16)
    val accentColor = Color(0xFF122246)
    val secondaryTextColor = Color(0xFFFFFFFF)

    // Attached to whichever first field is currently composed, the code field or the username
    // field, so one requester serves both modes.
    val inputFocusRequester = remember { FocusRequester() }
    val buttonFocusRequester = remember { FocusRequester() }

    val context =
        LocalContext.current
    // Computed once and kept by remember. Any exception from the package manager, or a null
    // versionName, gives an empty string, and the label then reads just "v".
    val versionName = remember {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Throwable) {
            ""
        }
    }
    // ── Prefill activation code if the field is still blank ───────────────────
    LaunchedEffect(prefillCode) {
        // Copies the prefill only into an empty field, so a code the user has already typed is not
        // replaced when the model emits a new value. The assignment bypasses the field's digit
        // filter, so the prefill is shown exactly as emitted.
        if (prefillCode.isNotBlank() && activeCode.value.isBlank()) {
                activeCode.value = prefillCode
        }
    }

    // ── Focus the first input whenever the mode changes ───────────────────────
    LaunchedEffect(showEmailLogin.value) {
        // requestFocus throws when the requester is not attached to a composed node; runCatching
        // turns that into a silent no-op instead of a crash. The effect runs after composition,
        // when the newly shown field is normally attached.
        runCatching { inputFocusRequester.requestFocus() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF07090F))
    ) {
        // Box draws children in declaration order, so this image sits under everything that
        // follows.
        Image(
            painter = painterResource(R.drawable.login_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // ── App version ───────────────────────────────────────────────────────
        Text(
            "v$versionName",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            color    = Color.White.copy(alpha = 0.5f),
            fontSize = 11.nonScaledSp,
            fontFamily = LocalAppFontFamily.current
        )

        // ── Loading overlay ───────────────────────────────────────────────────
        val isLoading = uiState is AuthState.Loading
        // The overlay is opaque and declared before the card, so without the zIndex the card would
        // be drawn over it. The card stays composed underneath, which keeps typed text intact
        // across the request.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF07090F))
                    .zIndex(10f),
                contentAlignment = Alignment.Center
            ) {
                ZxtvLoader()
            }
        }

        // ── Layout metrics ────────────────────────────────────────────────────
        // Any screen but a TV's counts as small.
        val textScale = if (!LocalIsTelevision.current) 0.7f else 1f
        // Sizes are scaled before nonScaledSp. Off TV, 13 becomes 9.1 sp and the card below is 280
        // dp wide instead of 400 dp; on TV both keep their full values.
        val textSize10 = (10 * textScale).nonScaledSp
        val textSize12 = (12 * textScale).nonScaledSp
        val textSize13 = (13 * textScale).nonScaledSp

        // ── Main content centered ─────────────────────────────────────────────
        Column(
            modifier             = Modifier
                .align(Alignment.Center)
                .width((400 * textScale).dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Color(0x730D0E14))
                .border(1.dp, Color.White.copy(alpha = 0.14f), RoundedCornerShape(20.dp))
                .padding(horizontal = (30 * textScale).dp, vertical = (38 * textScale).dp),
            horizontalAlignment  = Alignment.CenterHorizontally
        ) {
            // Shared by all three text fields so both modes look the same.
            val fieldColors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color(0x40000000),
                unfocusedContainerColor = Color(0x40000000),
                cursorColor = Color(0xFFFFFFFF),
                focusedBorderColor = Color.White,
                unfocusedBorderColor = Color.White.copy(alpha = 0.14f)
            )

            // Only the current mode's fields are composed. The hidden mode's values stay in their
            // saveable state, so switching back restores them, and the submit button reads only
            // the current mode's values.
            if (showEmailLogin.value) {

                // ── Activation code (only in code mode) ───────────────────────
                OutlinedTextField(
                    value = activeCode.value,
                    onValueChange = { v ->
                        // digits only, at most 11
                        val digits = v.filter { it.isDigit() }
                        if (digits.length <= 11) {
                            // A change that would give more than 11 digits is dropped whole rather
                            // than cut: pasting 12 digits into an empty field leaves it empty,
                            // while typing "12a" into an empty field stores "12".
                            activeCode.value = digits
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((64 * textScale).dp)
                        .focusRequester(inputFocusRequester),
                    enabled = !isLoading,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = textSize13,
                        fontWeight = FontWeight.Medium,
                        fontFamily = LocalAppFontFamily.current,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                        Text(
                            "Active Code",
                            color = Color.White.copy(alpha = 0.55f),
                            fontSize = textSize13,
                            fontFamily = LocalAppFontFamily.current
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onActivate(activeCode.value) }),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = fieldColors
                )


            } else {
                // ── Username ──────────────────────────────────────────────────
                OutlinedTextField(
                    value = username.value,
                    onValueChange = { username.value = it.trim() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((64 * textScale).dp)
                        .focusRequester(inputFocusRequester),
                    enabled = !isLoading,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = textSize13,
                        fontWeight = FontWeight.Medium,
                        fontFamily = LocalAppFontFamily.current,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                        Text(
                            "Username",
                            color = Color.White.copy(alpha = 0.55f),
                            fontSize = textSize13,
                            fontFamily = LocalAppFontFamily.current
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = fieldColors
                )

                // The username field above trims on every change. A space typed at the end is
                // therefore removed at once and can stay only when inserted between characters.
                // The password below is stored exactly as typed.
                Spacer(Modifier.height((12 * textScale).dp))

                // ── Password ──────────────────────────────────────────────────
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((64 * textScale).dp),
                    enabled = !isLoading,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = textSize13,
                        fontWeight = FontWeight.Medium,
                        fontFamily = LocalAppFontFamily.current,
                        textAlign = TextAlign.Center
                    ),
                    placeholder = {
                        Text(
                            "Password",
                            color = Color.White.copy(alpha = 0.55f),
                            fontSize = textSize13,
                            fontFamily = LocalAppFontFamily.current
                        )
                    },
                    visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onSubmitCredentials(username.value, password.value) }),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = fieldColors
                )
                // On the password field, Done submits the credentials directly; it is the same
                // call the LOGIN button makes.
                Spacer(Modifier.height((8 * textScale).dp))

                // ── Show Password toggle ──────────────────────────────────────
                val showPasswordInteraction = remember { MutableInteractionSource() }
                // Focus drives the row's 2 dp white border, which is the only focus cue because
                // indication is null; this is what D-pad users see when they land on the row.
                val showPasswordFocused by showPasswordInteraction.collectIsFocusedAsState()
                // The whole row is the click target and flips showPassword. It is disabled while
                // Loading, so the password visibility cannot change during a request.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .border(
                            if (showPasswordFocused) 2.dp else 0.dp,
                            if (showPasswordFocused) Color.White else Color.Transparent,
                            RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = showPasswordInteraction,
                            indication = null,
                            enabled = !isLoading
                        ) { showPassword.value = !showPassword.value }
                        .focusable(interactionSource = showPasswordInteraction)
                        .padding(horizontal = 2.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With onCheckedChange null the Checkbox only displays the state and takes no
                    // clicks of its own, so the row handles every toggle.
                    Checkbox(
                        checked = showPassword.value,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(
                            checkedColor = Color(0xFF2F80ED),
                            checkmarkColor = Color.White
                        )
                    )
                    Spacer(Modifier.width(8.dp))
                    // The label names the action the next click performs, not the current state.
                    Text(
                        text       = if (showPassword.value) "Hide Password" else "Show Password",
                        color      = Color.White,
                        fontSize   = textSize12,
                        fontFamily = LocalAppFontFamily.current
                    )
                }

            }

            Spacer(Modifier.height((16 * textScale).dp))

            // ── Activation mode toggle ────────────────────────────────────────
            val modeInteraction = remember { MutableInteractionSource() }
            // Gives the mode row the same focus border as the show-password row.
            val modeFocused by modeInteraction.collectIsFocusedAsState()
            // Clicking flips between the two modes. The card then recomposes with the other field
            // set, and the mode-keyed effect focuses that set's first field. It is disabled while
            // Loading, so the mode cannot change during a request.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        if (modeFocused) 2.dp else 0.dp,
                        if (modeFocused) Color.White else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
                    .clickable(
                        interactionSource = modeInteraction,
                        indication = null,
                        enabled = !isLoading
                    ) { showEmailLogin.value = !showEmailLogin.value }
                    .focusable(interactionSource = modeInteraction)
                    .padding(horizontal = 2.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked means code mode, matching the label "Active Code Activation"; unchecked
                // shows the username and password fields.
                Checkbox(
                    checked = showEmailLogin.value,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color(0xFF2F80ED),
                        checkmarkColor = Color.White
                    )
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "Active Code Activation",
                    color = Color.White,
                    fontSize = textSize12,
                    fontFamily = LocalAppFontFamily.current
                )
            }

            Spacer(Modifier.height((16 * textScale).dp))

            // ── Submit button ─────────────────────────────────────────────────
            val buttonInteraction = remember { MutableInteractionSource() }
            val buttonFocused by buttonInteraction.collectIsFocusedAsState()
            // The focus border grows from 1 dp to 2 dp and turns solid white, so the focused
            // button stands out on TV. buttonFocusRequester is attached here.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((44 * textScale).dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0x40000000))
                    .border(
                        if (buttonFocused) 2.dp else 1.dp,
                        if (buttonFocused) Color.White else Color.White.copy(alpha = 0.14f),
                        RoundedCornerShape(12.dp)
                    )
                    .focusRequester(buttonFocusRequester)
                    .clickable(
                        interactionSource = buttonInteraction,
                        indication = null,
                        enabled = !isLoading
                    ) {
                        // Dispatches on the current mode alone; values typed in the other mode are
                        // ignored even when filled.
                        if (showEmailLogin.value) {
                            onActivate(activeCode.value)
                        } else {
                            onSubmitCredentials(username.value, password.value)
                        }
                    }
                    .focusable(interactionSource = buttonInteraction),
                contentAlignment = Alignment.Center
            ) {
                // The label follows the same flag as the dispatch above, so "ACTIVATE" always
                // means onActivate and "LOGIN" always means onSubmitCredentials.
                Text(
                    if (showEmailLogin.value) "ACTIVATE" else "LOGIN",
                    color = Color.White,
                    fontSize = textSize12,
                    fontWeight = FontWeight.Medium,
                    fontFamily = LocalAppFontFamily.current,
                    letterSpacing = 1.nonScaledSp
                )
            }

            // ── Device id ─────────────────────────────────────────────────────
            Spacer(Modifier.height((14 * textScale).dp))
            // A blank id shows "Generating..." until the model emits one. The id is lowercased
            // only for display.
            Text(
                deviceId.ifBlank { "Generating..." }.lowercase(),
                color      = Color(0xFFE9DFBF),
                fontSize   = textSize12,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalAppFontFamily.current,
                letterSpacing = 1.nonScaledSp
            )

            // ── Error ─────────────────────────────────────────────────────────
            if (uiState is AuthState.Error) {
                // Shown only while uiState is Error. The next state change, such as Loading on a
                // retry, removes the message. uiState is a parameter, so the smart cast gives
                // direct access to message.
                Spacer(Modifier.height(10.dp))
                Text(
                    text     = uiState.message,
                    color    = Color.White,
                    fontSize = textSize10,
                    fontFamily = LocalAppFontFamily.current,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/** This size in sp whatever the system font scale (a TV's settings may enlarge text). */
private val Number.nonScaledSp: TextUnit
    /**
     * Dividing by fontScale cancels the scaling that sp receives when drawn. With fontScale 1.3,
     * 13 becomes 10 sp, which renders at the size 13 sp has at scale 1. The getter reads
     * LocalDensity, so it works only inside composition.
     */
    @Composable get() = (toFloat() / LocalDensity.current.fontScale).sp
